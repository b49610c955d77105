/*
 * Robolectric tests that drive MainActivity through its view tree. The home column is the parent
 * of the tabcontent frame, with the tab bar at child 0, back-to-top at 1 and the frame at 2. The
 * frame's first child is the current tab's WebView.
 */
package com.MIRIVO.sph.business.main

import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val home = setupActivity(MainActivity::class.java).findViewById<ViewGroup>(android.R.id.tabcontent).parent as ViewGroup
    /**
     * A getter, so it finds the WebView anew after a tab switch.
     */
    private val page get() = (home.getChildAt(2) as ViewGroup).getChildAt(0) as WebView

    private fun pullLoads(url: String) {
        // Resets lastLoadedUrl, so the assertion can pass only if the pull itself loaded the page.
        page.loadUrl("about:blank")
        idleMainLooper()
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // A 200px drag from press to release counts as a pull.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 200f, 0))
        assert(shadowOf(page).lastLoadedUrl == url)
    }

    @Test
    fun tabsReloadOnPullOncePageFinished() {
        pullLoads("file:///android_asset/tab.html")
        // Fires onPageFinished, which ends the refresh so the next pull is allowed again.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks()
        pullLoads("file:///android_asset/tab.html")
        (home.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        idleMainLooper()
        pullLoads("file:///android_asset/tab.html#follow")
    }

    @Test
    fun scrollShowsBackTopThatScrollsToTop() {
        page.scrollTo(0, 1000)
        assert(home.getChildAt(1).isShown && !home.getChildAt(0).isShown)
        home.getChildAt(1).performClick()
        idleMainLooper()
        assert(page.scrollY == 0 && home.getChildAt(0).isShown)
    }
}
