/*
 * Shows one web-backed tab of the home screen, created through newInstance with its url, a
 * prefixed title and its tab index stored in the arguments. initData takes the parent fragment as
 * the ParentCallback before anything else uses it, and each scroll and tab-position event goes
 * back to the parent through that callback. Pull-down refresh first sends a tracking event and a
 * stat report. It then either hands the refresh to the home top bar through an event bus or uses
 * the base fragment's own refresh.
 */
package com.MIRIVO.sph.business.main.home

import android.animation.ObjectAnimator
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.LiveEventBus
import com.MIRIVO.sph.business.common.base.BaseFragment
import com.MIRIVO.sph.callback.ParentCallback
import com.xinshang.base.track.TrackEvent
import com.xinshang.base.track.Tracker
import com.xinshang.base.track.stat.StatParams
import com.xinshang.base.track.stat.StatReporter
import com.ypwh.basekit.utils.DisplayUtils
import com.ypwh.basekit.widget.pulltorefresh.PullToRefreshBase

/**
 * @description:   新首页的tab页面
 */
class HomeTabFragment : BaseFragment() {
    private var parentCallback: ParentCallback? = null
    private var tabIndex = 0

    companion object {
        fun newInstance(
            url: String?,
            title: String?,
            tabIndex: Int
        ): HomeTabFragment {
            val fragment = HomeTabFragment()
            val bundle = Bundle()
            bundle.putSerializable("url", url)
            // The title is saved with a fixed prefix, so any reader of key_title gets the prefixed
            // text and not the raw title.
            bundle.putSerializable("key_title", "首页tab$title")
            bundle.putSerializable("key_index", tabIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        needLoad = true
        // A null parent gives a null callback, but a parent that does not implement ParentCallback
        // throws ClassCastException here.
        parentCallback = parentFragment as ParentCallback?
        refreshContent()
        // refreshContent runs before this line, so tabIndex still holds 0 during that call.
        tabIndex = arguments?.getInt("key_index") ?: 0
    }

    override fun onPullDownRefresh(refreshView: PullToRefreshBase<WebView>?) {
        Tracker.track(
            TrackEvent("home_pulldown_refresh")
                .setProperty("tabName", pageTitle())
                .setProperty("tabIndex", tabIndex.toString())
        )

        StatReporter.report("home_pull_down", StatParams().apply {
            putString("tab_name", pageTitle())
            putInt("tab_index", tabIndex)
        })
        // 第一个tab交给首页顶部统一刷新
        if (tabIndex == 0) {
            LiveEventBus.get().with("refreshHomeTopTab").post(true)
        } else {
            super.onPullDownRefresh(refreshView)
        }
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onVisible() {
        super.onVisible()
        refreshContent()
    }

    override fun onScrollChanged(y: Int, oldY: Int) {
        // The flag turns true only past one and a half screen heights: with a 2000 px screen, y
        // must exceed 3000.
        if (y > DisplayUtils.getScreenHeight() * 1.5) {
            parentCallback?.onTabScroll(true, tabIndex)
        } else {
            parentCallback?.onTabScroll(false, tabIndex)
        }
        parentCallback?.onScrolled(y, oldY)
    }

    fun scrollToTop() {
        // Animates the web view's scrollY property from its current value to 0 over 500 ms, not
        // jumping at once.
        ObjectAnimator.ofInt(webView, "scrollY", webView.scrollY, 0).setDuration(500).start()
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }
}
