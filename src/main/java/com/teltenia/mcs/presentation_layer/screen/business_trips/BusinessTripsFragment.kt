/*
 * Builds the business trips screen, a collapsing-title page whose view pager holds two tabs: the
 * user's own requests and the requests that need approval. getScreen lets a Cicerone router create
 * the fragment, and Moxy fills presenter through the binder. onViewCreated sets up the toolbar and
 * title and turns error visibility off. It then adds the fixed top layout, and only after that
 * wires the adapter and the tabs to the pager.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleViewPagerFragment
import com.teltenia.mcs.presentation_layer.custom_view.NonSwipeableViewPager
import com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests.BusinessTripsMyRequestsFragment
import com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve.BusinessTripsToApproveFragment

class BusinessTripsFragment : CollapsingTitleViewPagerFragment(), BusinessTripsView {

    companion object {
        /**
         * Returns a new screen object on each call; createFragment ignores the factory and builds
         * a fresh fragment every time.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return BusinessTripsFragment()
                }
            }
        }
    }

    /**
     * Filled in by Moxy rather than by this class; because the property is lateinit, reading it
     * before binding throws.
     */
    @InjectPresenter
    lateinit var presenter: BusinessTripsPresenter

    override fun getErrorLayoutId(): Int?
        = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.business_trips)
        setErrorVisibility(false)

        initTopFixedLayout(R.layout.inc_business_trips_tab_layout)

        /**
         * init viewPagerAdapter
         */
        val vpAdapter = VPAdapter(childFragmentManager)

        // List order is tab order: index 0 is my requests, index 1 is the approval list.
        val vpAdapterList: MutableList<VPAdapterItem> = ArrayList()
        vpAdapterList.add(
            VPAdapterItem(
                BusinessTripsMyRequestsFragment(),
                getString(R.string.business_trips_my_requests)
            )
        )
        vpAdapterList.add(
            VPAdapterItem(
                BusinessTripsToApproveFragment(),
                getString(R.string.business_trips_need_approve)
            )
        )

        vpAdapter.setList(vpAdapterList)

        // The adapter is set before setupWithViewPager, so the tabs are created from its page
        // titles, one tab per item.
        rootView.findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter = vpAdapter
        // Runs after initTopFixedLayout; findViewById gives null when no view with this id is
        // under rootView, and the call on it then throws.
        rootView.findViewById<TabLayout>(R.id.tlTabs)
            .setupWithViewPager(rootView.findViewById<NonSwipeableViewPager>(R.id.viewPager))
    }

    override fun getRootViewLayoutId(): Int
        = R.layout.base_fragment_collapsing_toolbar_view_pager_non_swipable

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor
}
