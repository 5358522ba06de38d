/*
 * Shows a two-tab pager of all acts and my acts under a collapsing toolbar, with a filters menu
 * button and a bar listing the applied filters. On view creation it builds the toolbar, menu and
 * top layouts, fills a VPAdapter with the two child fragments and links the tab strip to the
 * pager. Filter changes go to the presenter: the menu button opens the filters screen and the
 * reset label sends an empty list. The presenter answers through showAppliedFilters, and getScreen
 * gives the router a screen that creates a new instance.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleViewPagerFragment
import com.teltenia.mcs.presentation_layer.custom_view.NonSwipeableViewPager
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.all_acts.AllActsFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.my_acts.MyActsFragment

class ActsViewPagerFragment : CollapsingTitleViewPagerFragment(), ActsViewPagerView {

    @InjectPresenter
    lateinit var presenter: ActsViewPagerPresenter

    override fun getRootViewLayoutId(): Int {
        return R.layout.base_fragment_collapsing_toolbar_view_pager_non_swipable
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        initTopScrollingLayout(R.layout.inc_business_trips_tab_layout)
        initTopScrollingLayout(R.layout.item_applied_list_filters)
        initMenu(R.menu.filters_menu)

        setTitle(R.string.environmental_control_acts_list)

        // childFragmentManager makes the tab fragments children of this fragment, so they live and
        // are restored with it.
        val adapter = VPAdapter(childFragmentManager)
        val list = arrayListOf<VPAdapterItem>()
        // List order is tab order: index 0 is all acts and index 1 is my acts, each paired with
        // its title string.
        list.add(VPAdapterItem(AllActsFragment(), getString(R.string.environmental_control_all_acts)))
        list.add(VPAdapterItem(MyActsFragment(), getString(R.string.environmental_control_my_acts)))
        adapter.setList(list)

        rootView.findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter = adapter
        // The adapter is set first so the tabs are built from its pages.
        rootView.findViewById<TabLayout>(R.id.tlTabs).setupWithViewPager(rootView.findViewById<NonSwipeableViewPager>(R.id.viewPager))


        // Reset goes through the same presenter path as any filter change, so the manager gets an
        // empty list and the filters bar is hidden.
        rootView.findViewById<TextView>(R.id.resetFilters).setOnClickListener { presenter.onFiltersChanged(emptyList()) }
    }

    /**
     * Returns true for every item, so all of them count as handled, but only filtersButton does
     * anything.
     */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filtersButton -> {
                presenter.onMenuFilterButtonClick()
            }
        }
        return true
    }

    /**
     * When the list is empty the bar is hidden and its old text is left unchanged. Otherwise the
     * uiValue strings are joined with ", ", so filters "A" and "B" show "A, B".
     */
    override fun showAppliedFilters(filters: List<ActsFilter>) {
        rootView.findViewById<ConstraintLayout>(R.id.appliedFiltersLayout).isVisible =
            filters.isNotEmpty()
        if (filters.isNotEmpty()) {
            rootView.findViewById<AppCompatTextView>(R.id.appliedFiltersTextView).text =
                filters.joinToString { it.uiValue }

        }
    }

    companion object {
        /**
         * Key by which the router tells this screen apart from others.
         */
        private const val SCREEN_KEY = "nlmk.acts.acts_view_pager_screen_key"

        /**
         * Each call returns a new screen object, and its createFragment ignores the factory and
         * builds a new fragment.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override val screenKey: String = SCREEN_KEY

                override fun createFragment(factory: FragmentFactory): Fragment {
                    return ActsViewPagerFragment()
                }
            }
        }
    }

}
