/*
 * Builds a tabbed home screen from the "tabs" array in the home.json asset, with one
 * HomeTabFragment and one title button per entry, and swaps the chosen tab into a frame. As
 * ParentCallback it hears tab scrolls: one call shows or hides a back-to-top button bound to the
 * reporting tab, and the other hides the tab bar while the scroll position grows. A
 * "refreshHomeTopTab" event always refreshes the first tab.
 */
package com.MIRIVO.sph.business.main.home

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LiveEventBus
import com.MIRIVO.sph.callback.ParentCallback
import org.json.JSONObject

class HomeFragment : Fragment(), ParentCallback {
    private val tabs = ArrayList<HomeTabFragment>()
    private lateinit var tabBar: LinearLayout
    private lateinit var backTop: Button
    /**
     * The tab that back-to-top scrolls, set by the latest onTabScroll.
     */
    private var backTopTab = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tabBar = LinearLayout(activity)
        backTop = Button(activity).apply { text = "回到顶部"; visibility = View.GONE; setOnClickListener { tabs[backTopTab].scrollToTop() } }
        val json = JSONObject(activity.assets.open("home.json").reader().readText()).getJSONArray("tabs")
        for (index in 0 until json.length()) {
            val title = json.getJSONObject(index).getString("title")
            tabs += HomeTabFragment.newInstance(json.getJSONObject(index).getString("url"), title, index)
            tabBar.addView(Button(activity).apply { text = title; setOnClickListener { show(index) } })
        }
        // An empty "tabs" array makes this throw, since tabs[0] does not exist.
        show(0)
        LiveEventBus.get().with("refreshHomeTopTab") += { tabs[0].refreshContent() }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabBar)
            addView(backTop)
            // Zero height with weight 1 lets the frame take all the height left under the bar and
            // the button; show() replaces tabs into it by this id.
            addView(FrameLayout(activity).apply { id = android.R.id.tabcontent }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun show(index: Int) = childFragmentManager.beginTransaction().replace(android.R.id.tabcontent, tabs[index]).commit()

    override fun onTabScroll(showBackTop: Boolean, tabIndex: Int) {
        backTop.visibility = if (showBackTop) View.VISIBLE else View.GONE
        backTopTab = tabIndex
    }

    /**
     * For example, y=300 after oldY=280 hides the bar, and an equal or smaller y shows it again.
     */
    override fun onScrolled(y: Int, oldY: Int) { tabBar.visibility = if (y > oldY) View.GONE else View.VISIBLE }
}
