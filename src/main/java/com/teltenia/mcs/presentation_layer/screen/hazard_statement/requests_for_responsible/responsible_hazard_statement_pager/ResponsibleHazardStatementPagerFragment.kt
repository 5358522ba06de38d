/*
 * Hosts the requests-for-responsible screen: a collapsing-title pager with list pages for the NEW,
 * IN_WORK and DONE statuses, tabs bound to the pager, and item counters on the first two tabs.
 * Pages are built in onViewCreated, and the tabs are wired only after the adapter is set. Child
 * list fragments report counts through a fragment result, which fills custom tab views or, on
 * failure, hides the counter and shows a snackbar. Both bindings live only from view creation
 * until onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.databinding.IncHazardStatementsTabLayoutBinding
import com.teltenia.mcs.databinding.ViewItemCountInTabBinding
import com.teltenia.mcs.extension.addPageChangeListener
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleViewPagerVBFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager.HazardStatementPagerFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_list.ResponsibleHazardStatementListFragment

class ResponsibleHazardStatementPagerFragment() :
    CollapsingTitleViewPagerVBFragment(),
    ResponsibleHazardStatementPagerView {

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    private var errorBinding: IncErrorBaseBinding? = null
    /**
     * Holds the tab layout read by onViewCreated and setCounter; it is null before
     * createTopFixedView runs and after onDestroyView, and the safe calls then do nothing.
     */
    private var tabsBinding: IncHazardStatementsTabLayoutBinding? = null

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        errorBinding = IncErrorBaseBinding.inflate(
            inflater, container, isAttach
        )
        return errorBinding?.root
    }

    override fun createTopFixedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        tabsBinding =
            IncHazardStatementsTabLayoutBinding.inflate(inflater, container, isAttach)
        return tabsBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.requests_for_responsible)
        initBottomMenuVisibility(isVisible = true)
        // Sets the first lift-on-scroll target; the page change listener below replaces it on
        // every page switch.
        initLiftOnScroll(R.id.hazard_tab_new)
        // Registered against viewLifecycleOwner, so the listener goes away with the view and is
        // registered again each time the view is created.
        registerCounterDataListener()

        val pagerAdapter = VPAdapter(childFragmentManager)
        pagerAdapter.setList(setPages())
        viewPager?.adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // the adapter is assigned, and tab order follows setPages.
        tabsBinding?.feedTabLayout?.setupWithViewPager(viewPager)

        viewPager?.addPageChangeListener {
            // When the lookup yields null, for example for a page that is not a list fragment, the
            // default recycler view id is used.
            val fragment = pagerAdapter.getItem(it) as? ResponsibleHazardStatementListFragment
            val recyclerViewId =
                HazardStatementPagerFragment.TABS_RECYCLER_VIEW_IDS[fragment?.statusId]
                    ?: R.id.hazardStatementsRecyclerView
            appBar?.setLiftOnScrollTargetViewId(recyclerViewId)
        }

    }


    /**
     * Expands the app bar; if appBar is null, the elvis returns Unit so the override still returns
     * Unit.
     */
    override fun showTabs() = appBar?.setExpanded(true) ?: Unit

    override fun onDestroyView() {
        super.onDestroyView()
        errorBinding = null
        tabsBinding = null
    }

    /**
     * Inflates one counter tab view for NEW and one for IN_WORK, both hidden until a count
     * arrives, then listens for count results from the child lists. DONE gets no counter view.
     */
    private fun registerCounterDataListener() {
        val newStatusTabBinding =
            ViewItemCountInTabBinding.inflate(layoutInflater)
        newStatusTabBinding.nameTab.text = getString(HazardStatusXmlId.NEW.stringResource)
        newStatusTabBinding.countCardView.visibility = View.GONE
        val inWorkStatusTabBinding =
            ViewItemCountInTabBinding.inflate(layoutInflater)
        inWorkStatusTabBinding.nameTab.text =
            getString(HazardStatusXmlId.IN_WORK.stringResource)
        inWorkStatusTabBinding.countCardView.visibility = View.GONE

        childFragmentManager.setFragmentResultListener(
            "send_count_data_request_code", viewLifecycleOwner
        ) { _, data ->
            val isSuccessful = data.getBoolean("is_successful")
            val status =
                data.getParcelable<HazardStatusXmlId?>("status")
            val countItems =
                data.getInt("count_items_key")

            // A success always goes to setCounter. A failure is shown only when no snackbar is
            // visible and the view is at least RESUMED; otherwise it is ignored and the counter
            // keeps its last state.
            if (isSuccessful)
                setCounter(status, countItems, newStatusTabBinding, inWorkStatusTabBinding)
            else if (snackbar?.isShown != true && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                    Lifecycle.State.RESUMED
                )
            ) {
                // Hides the counter of the failed status so an old number is not shown next to the
                // error.
                when (status) {
                    HazardStatusXmlId.NEW -> newStatusTabBinding.countCardView.visibility = View.GONE
                    HazardStatusXmlId.IN_WORK -> inWorkStatusTabBinding.countCardView.visibility =
                        View.GONE

                    else -> Unit
                }
                showAccentSnackbar(getString(R.string.counter_request_error), isCountdown = true)
            }
        }
    }

    /**
     * Puts the reported count on the matching tab: NEW goes to tab 0 and IN_WORK to tab 1, so
     * status NEW with count 5 makes tab 0 show 5. Any other status, including DONE or null,
     * changes nothing.
     */
    private fun setCounter(
        status: HazardStatusXmlId?,
        loadedCount: Int,
        newStatusTabLayoutBinding: ViewItemCountInTabBinding,
        inWorkStatusTabLayoutBinding: ViewItemCountInTabBinding
    ) {
        when (status) {
            HazardStatusXmlId.NEW -> {
                val tab = tabsBinding?.feedTabLayout?.getTabAt(POSITION_NEW_STATUS_IN_TAB)
                // The custom view is attached only on the first successful count, so later counts
                // only update the text of the same binding.
                if (tab?.customView == null) tab?.customView = newStatusTabLayoutBinding.root
                newStatusTabLayoutBinding.itemCount.text = loadedCount.toString()
                newStatusTabLayoutBinding.countCardView.visibility = View.VISIBLE
            }

            HazardStatusXmlId.IN_WORK -> {
                val tab = tabsBinding?.feedTabLayout?.getTabAt(POSITION_IN_WORK_STATUS_IN_TAB)
                if (tab?.customView == null) tab?.customView = inWorkStatusTabLayoutBinding.root
                inWorkStatusTabLayoutBinding.itemCount.text = loadedCount.toString()
                inWorkStatusTabLayoutBinding.countCardView.visibility = View.VISIBLE
            }

            else -> Unit
        }
    }

    /**
     * This order sets the tab positions, so POSITION_NEW_STATUS_IN_TAB and
     * POSITION_IN_WORK_STATUS_IN_TAB must stay in step with it. Each page is a new list fragment
     * built through its Cicerone screen.
     */
    private fun setPages(): List<VPAdapterItem> {
        val pagesList = mutableListOf<VPAdapterItem>()
        // 0
        pagesList.add(
            VPAdapterItem(
                ResponsibleHazardStatementListFragment.getScreen(HazardStatusXmlId.NEW)
                    .createFragment(FragmentFactory()), getString(
                    HazardStatusXmlId.NEW.stringResource
                )
            )
        )
        // 1
        pagesList.add(
            VPAdapterItem(
                ResponsibleHazardStatementListFragment.getScreen(HazardStatusXmlId.IN_WORK)
                    .createFragment(FragmentFactory()), getString(
                    HazardStatusXmlId.IN_WORK.stringResource
                )
            )
        )
        // 2
        pagesList.add(
            VPAdapterItem(
                ResponsibleHazardStatementListFragment.getScreen(HazardStatusXmlId.DONE)
                    .createFragment(FragmentFactory()), getString(
                    HazardStatusXmlId.DONE.stringResource
                )
            )
        )

        return pagesList
    }


    companion object {
        private const val POSITION_NEW_STATUS_IN_TAB = 0
        private const val POSITION_IN_WORK_STATUS_IN_TAB = 1

        /**
         * Cicerone screen for navigation; it ignores the given factory and creates the fragment
         * directly.
         */
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return ResponsibleHazardStatementPagerFragment()
            }
        }
    }

}
