/*
 * Shows a page in a WebView it creates itself and routes the view's events to overridable hooks.
 * Scrolls go to onScrollChanged. Page-finished goes to hideLoading, which by default ends the pull
 * refresh. A pull calls onPullDownRefresh, which by default reloads the arguments' "url".
 */
package com.MIRIVO.sph.business.common.base

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ypwh.basekit.widget.pulltorefresh.PullToRefreshBase

open class BaseFragment : Fragment() {
    /**
     * Off by default, so refreshContent does nothing until a subclass sets it.
     */
    protected var needLoad = false
    protected lateinit var webView: WebView
    private lateinit var pullToRefresh: PullToRefreshBase<WebView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(activity)
        webView.setOnScrollChangeListener { _, _, y, _, oldY -> onScrollChanged(y, oldY) }
        webView.webViewClient = object : WebViewClient() { override fun onPageFinished(view: WebView, url: String) = hideLoading() }
        pullToRefresh = PullToRefreshBase(webView, ::onPullDownRefresh)
        // Runs after webView and pullToRefresh are assigned, so overrides may use both.
        initData()
        return webView
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    fun refreshContent() {
        if (needLoad) webView.loadUrl(arguments.getString("url"))
    }

    fun dismissLoading() { pullToRefresh.isRefreshing = false }
    fun pageTitle() = arguments.getString("key_title")
    open fun initData() {}
    open fun onPullDownRefresh(refreshView: PullToRefreshBase<WebView>?) = refreshContent()
    open fun hideLoading() = dismissLoading()
    open fun onVisible() {}
    open fun onScrollChanged(y: Int, oldY: Int) {}
    open fun isSwipeEnabled() = true
}
