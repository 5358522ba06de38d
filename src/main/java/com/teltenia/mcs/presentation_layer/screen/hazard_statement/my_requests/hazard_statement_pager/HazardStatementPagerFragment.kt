/*
 * Shows the user's hazard statements as three swipeable tabs, one list per status, under a
 * collapsing title with a create action. onViewCreated builds the pager from list fragments and
 * sends each tab change both to the app bar's lift-on-scroll target and to the presenter. The
 * presenter drives the rest through the view interface: the type-choice dialog, the help dialog,
 * the error text and expanding the tabs. The fragment passes user choices, retries and tooltip
 * dismissals back to it. Both view bindings are set by the inflate overrides and cleared in
 * onDestroyView, so they are null outside the view's lifetime.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.databinding.IncHazardStatementsTabLayoutBinding
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleViewPagerVBFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.dialog.hazard_statement.HazardTypeInfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_list.HazardStatementListFragment
import com.teltenia.mcs.presentation_layer.utils.showVioletDefaultTooltip

class HazardStatementPagerFragment : CollapsingTitleViewPagerVBFragment(),
    HazardStatementPagerView {

    @InjectPresenter
    lateinit var presenter: HazardStatementPagerPresenter

    /**
     * Kept so setError can change the text later; it is null before the error view is inflated and
     * after onDestroyView.
     */
    private var errorBinding: IncErrorBaseBinding? = null
    private var tabsBinding: IncHazardStatementsTabLayoutBinding? = null

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean,
    ): View? = IncErrorBaseBinding.inflate(inflater, container, isAttach).also {
        errorBinding = it
    }.root

    override fun createTopFixedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean,
    ): View? = IncHazardStatementsTabLayoutBinding.inflate(inflater, container, isAttach).also {
        tabsBinding = it
        // The tab strip uses the same color that getWindowBackgroundColor names, so it blends with
        // the screen background.
        it.feedTabLayout.setBackgroundColor(requireContext().getCompatColor(getWindowBackgroundColor()))
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.create_menu)
        setTitle(R.string.my_personal_requests)
        initBottomMenuVisibility(true)
        // The first lift-on-scroll target is the NEW tab's list, which matches page 0; the
        // tab-change callback below moves it after that.
        initLiftOnScroll(R.id.hazard_tab_new)

        // Pages are added in NEW, IN_WORK, DONE order, so pager positions 0, 1 and 2 map to those
        // statuses, and those are the positions the presenter receives.
        val adapter = VPAdapter(childFragmentManager)
        adapter.setList(
            mutableListOf<VPAdapterItem>().apply {
                add(
                    VPAdapterItem(
                        HazardStatementListFragment.getScreen(HazardStatusXmlId.NEW)
                            .createFragment(FragmentFactory()),
                        getString(HazardStatusXmlId.NEW.stringResource)
                    )
                )
                add(
                    VPAdapterItem(
                        HazardStatementListFragment.getScreen(HazardStatusXmlId.IN_WORK)
                            .createFragment(FragmentFactory()),
                        getString(HazardStatusXmlId.IN_WORK.stringResource)
                    )
                )
                add(
                    VPAdapterItem(
                        HazardStatementListFragment.getScreen(HazardStatusXmlId.DONE)
                            .createFragment(FragmentFactory()),
                        getString(HazardStatusXmlId.DONE.stringResource)
                    )
                )

            })

        viewPager?.adapter = adapter
        // On tab change, point the app bar's lift-on-scroll at the selected tab's list
        setupViewPager(adapter, com.omega_r.libs.tabayout.R.id.container) { position ->
            val selectedTabsRecyclerId =
                TABS_RECYCLER_VIEW_IDS[(adapter.getItem(position) as? HazardStatementListFragment)?.statusId]
            // If the page is not a HazardStatementListFragment, or its status has no entry in
            // TABS_RECYCLER_VIEW_IDS, the lookup gives null and the target falls back to
            // hazardStatementsRecyclerView. For example, position 1 gives IN_WORK, which gives
            // hazard_tab_in_work.
            appBar?.setLiftOnScrollTargetViewId(
                selectedTabsRecyclerId ?: R.id.hazardStatementsRecyclerView
            )
            // The presenter gets only the index, not the status, and is told after the app bar
            // target has switched.
            presenter.changeSelectedTab(position)
        }
    }

    override fun showTabs() {
        // Expands the collapsing app bar so the title and tabs are fully visible again.
        appBar?.setExpanded(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bindings are dropped with the view because the fragment instance can outlive it and
        // later get a new view.
        errorBinding = null
        tabsBinding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = with(item) {
        // Returns true for every item, including items other than navCreate, but only navCreate
        // triggers an action.
        true.also {
            when (itemId) {
                R.id.navCreate -> presenter.onAddStatementButtonClicked()
            }
        }
    }

    override fun setError(error: String) {
        // Does nothing while errorBinding is null, that is, before inflation or after the view is
        // destroyed.
        errorBinding?.errorTextView?.text = error
    }

    override fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean) {
        // Unnamed types are dropped so that the dialog's rows and namedTypes share indices; a
        // click picks from namedTypes, not from types. For example, [A, unnamed B, C] shows [A,
        // C], and position 1 selects C.
        val namedTypes = types.filter { it.name != null }
        val typesNames = namedTypes.mapNotNull { it.name }
        // With no named type left, an error dialog is shown instead of a choice, and its button
        // asks the presenter to reload the types from the network.
        if (typesNames.isEmpty()) {
            InfoDialog(
                requireContext(),
                status = InfoDialog.Status.FAILED,
                message = getString(R.string.no_types_error),
                primeBtnTitle = getString(R.string.release_notes_now),
                callback = {
                    presenter.loadTypesFromNetwork()
                }
            ).show()
        } else {
            // The help tooltip is offered only when isActiveTooltip is true, while the image
            // button always reports to the presenter.
            SingleChoiceVBDialog(
                context = requireContext(),
                values = typesNames,
                titleRes = R.string.situation_type,
                imageRes = R.drawable.hazard_help,
                openTooltip = if (isActiveTooltip) {
                    ::openHelpHazardTooltip
                } else {
                    null
                },
                imageClick = presenter::onImageButtonClicked,
                clickItem = { position ->
                    presenter.onTypeSelected(namedTypes[position])
                }
            ).show()
        }
    }

    override fun showHelpDialog() {
        HazardTypeInfoDialog(requireContext()).show()
    }

    /**
     * Anchored to the view that the dialog passes in and tied to the view's lifecycle rather than
     * the fragment's; its dismissal is reported through onHelpTooltipDismiss.
     */
    private fun openHelpHazardTooltip(view: View) {
        showVioletDefaultTooltip(
            context = requireContext(),
            lifecycle = viewLifecycleOwner.lifecycle,
            anchor = view,
            title = getString(R.string.help),
            description = getString(R.string.hazard_statement_help_description),
            onDismissCallback = presenter::onHelpTooltipDismiss
        )
    }

    /**
     * This is a color resource id, not a color value; createTopFixedView resolves it with
     * getCompatColor.
     */
    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor

    companion object {
        // Recycler view id of each status tab, used as the app bar's lift-on-scroll target
        val TABS_RECYCLER_VIEW_IDS: Map<HazardStatusXmlId, Int> = mapOf(
            HazardStatusXmlId.NEW to R.id.hazard_tab_new,
            HazardStatusXmlId.IN_WORK to R.id.hazard_tab_in_work,
            HazardStatusXmlId.DONE to R.id.hazard_tab_done
        )

        /**
         * Each createFragment call builds a new pager fragment and ignores the factory it is
         * given.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                HazardStatementPagerFragment()
        }
    }

}
