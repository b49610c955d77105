/*
 * Lets a tab tell its host to show or hide back-to-top, and pass on raw scroll positions.
 */
package com.MIRIVO.sph.callback

interface ParentCallback {
    fun onTabScroll(showBackTop: Boolean, tabIndex: Int)
    fun onScrolled(y: Int, oldY: Int)
}
