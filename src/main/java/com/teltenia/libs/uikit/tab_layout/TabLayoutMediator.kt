/*
 * Wraps Material's mediator so that each tab created for the ViewPager2 gets a new TabLayoutItem
 * as its custom view before the caller configures it. Nothing is synced until attach is called.
 */
package com.teltenia.libs.uikit.tab_layout

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator as MaterialTabLayoutMediator

class TabLayoutMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    autoRefresh: Boolean = true,
    smoothScroll: Boolean = true,
    onConfigureTab: (TabItem: TabLayoutItem, position: Int) -> Unit,
) {
    private val mediator: MaterialTabLayoutMediator

    init {
        mediator = MaterialTabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll) {
                tab, position ->
            val tabItem = TabLayoutItem(tabLayout.context)
            tab.customView = tabItem
            // Runs after customView is set, so TabLayout.getTabItemAt returns this item.
            onConfigureTab(tabItem, position)
        }
    }

    val isAttached: Boolean
        get() = mediator.isAttached()

    fun attach() {
        mediator.attach()
    }

    fun detach() {
        mediator.detach()
    }
}
