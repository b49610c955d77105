// Stand-in display helper.
package com.ypwh.basekit.utils

import android.content.res.Resources

object DisplayUtils {
    fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels
}
