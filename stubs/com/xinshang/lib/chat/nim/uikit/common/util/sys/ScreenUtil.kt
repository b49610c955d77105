// Stand-in screen helper.
package com.xinshang.lib.chat.nim.uikit.common.util.sys

import android.content.res.Resources

object ScreenUtil {
    fun getDisplayWidth() = Resources.getSystem().displayMetrics.widthPixels
}
