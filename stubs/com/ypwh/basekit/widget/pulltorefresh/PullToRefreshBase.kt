// Stand-in pull-to-refresh.
package com.ypwh.basekit.widget.pulltorefresh

import android.view.MotionEvent
import android.view.View

class PullToRefreshBase<T : View>(refreshableView: T, onPullDown: (PullToRefreshBase<T>) -> Unit) {
    var isRefreshing = false
    private var downY = 0f

    init {
        refreshableView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) downY = event.y
            if (event.action == MotionEvent.ACTION_UP && event.y - downY >= 100 && refreshableView.scrollY == 0 && !isRefreshing) {
                isRefreshing = true
                onPullDown(this)
            }
            false
        }
    }
}
