// Stand-in screen helper.
package com.xinshang.base.util

import android.content.res.Resources

object ScreenUtils {
    fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels
}
