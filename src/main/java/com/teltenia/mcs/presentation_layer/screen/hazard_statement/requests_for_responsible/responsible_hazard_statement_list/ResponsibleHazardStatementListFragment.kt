/*
 * Shows one status tab's list of hazard statements for a responsible user, on a view-binding base
 * fragment with a presenter built from that tab's status. The status travels in the fragment
 * arguments set by getScreen, is read lazily, and picks both the presenter's input and the
 * recycler view id. Item taps, image taps, pull-to-refresh and scrolling to the last item go to
 * the presenter. The presenter answers through updateList, setError, setProgressVisibility and
 * setCountItems, and counts reach the parent as a fragment result under the companion keys.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.databinding.FragmentHazardStatementListBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.presentation_layer.adapter.HazardStatementAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager.HazardStatementPagerFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_pager.ResponsibleHazardStatementPagerView
import com.teltenia.mcs.presentation_layer.view_holder.HazardStatementViewHolder

class ResponsibleHazardStatementListFragment :
    BaseVBFragment<FragmentHazardStatementListBinding>(), ResponsibleHazardStatementListView {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so no adapter outlives the view it was
     * attached to.
     */
    private var adapter: HazardStatementAdapter? = null
    /**
     * Captured when the base class inflates the error layout and cleared with the view; it stays
     * null if createErrorView is never called.
     */
    private var errorBinding: IncErrorBaseBinding? = null

    @InjectPresenter
    lateinit var presenter: ResponsibleHazardStatementListPresenter

    /**
     * Null when the fragment has no arguments or no status under STATUS_ID; fragments made through
     * getScreen always have one.
     */
    val statusId: HazardStatusXmlId? by lazy { arguments?.getParcelable(STATUS_ID) }

    companion object {
        /**
         * Request key the parent fragment manager must listen on to receive the count bundle built
         * in setCountItems.
         */
        const val SEND_COUNT_DATA_CODE = "send_count_data_request_code"
        const val COUNT_ITEMS_KEY = "count_items_key"
        const val STATUS_KEY = "status"
        const val IS_SUCCESSFUL_KEY = "is_successful"
        private const val STATUS_ID = "statusId"

        fun getScreen(statusXmlId: HazardStatusXmlId) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory) =
                ResponsibleHazardStatementListFragment().apply {
                    arguments = bundleOf(
                        STATUS_ID to statusXmlId
                    )
                }
        }
    }

    /**
     * Reads statusId, so the arguments must be in place before the presenter is created.
     */
    @ProvidePresenter
    fun providePresenter() = ResponsibleHazardStatementListPresenter(statusId)

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? =
        IncErrorBaseBinding.inflate(
            inflater,
            container,
            isAttach
        ).also { errorBinding = it }.root

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHazardStatementListBinding =
        FragmentHazardStatementListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HazardStatementAdapter(object :
            HazardStatementViewHolder.ViewHolderListener {
            override fun onStatementClicked(statementId: Int) = presenter.onStatementClicked(statementId)
            override fun onImageClick(url: String) = presenter.onImageClick(url)
        })
        // Each status tab gets its own recycler view id
        contentBinding.hazardStatementsRecyclerView.id =
            HazardStatementPagerFragment.TABS_RECYCLER_VIEW_IDS[statusId]
                ?: R.id.hazardStatementsRecyclerView
        contentBinding.hazardStatementsRecyclerView.layoutManager =
            SafeLinearLayoutManager(context)
        contentBinding.hazardStatementsRecyclerView.adapter = adapter
        contentBinding.hazardStatementsRecyclerView.setPaginationScrollListener {
            presenter.onScrolledToLastItem()
        }
        contentBinding.swipeRefreshLayout.setOnRefreshListener { presenter.loadFirstPage() }
        // Tapping the error view asks the parent pager to show its tabs, but only when the parent
        // implements that view.
        errorBinding?.root?.setOnClickListener {
            (parentFragment as? ResponsibleHazardStatementPagerView)?.showTabs()
        }
    }

    override fun onDestroyView() {
        adapter = null
        errorBinding = null
        super.onDestroyView()
    }

    // The base progress is not shown while the swipe refresh indicator is active
    override fun setProgressVisibility(isVisible: Boolean) {
        // Example: showing with refreshing true changes nothing, as the swipe indicator already
        // shows progress; hiding always reaches the base class and also stops the swipe indicator.
        if (!contentBinding.swipeRefreshLayout.isRefreshing) super.setProgressVisibility(isVisible)
        if (!isVisible) {
            super.setProgressVisibility(isVisible)
            contentBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Calling let on the result makes the expression Unit, and nothing happens when the adapter is
     * null.
     */
    override fun updateList(list: List<HazardStatement>) = adapter?.submitList(list).let { }

    /**
     * Same Unit shaping as updateList; the text is dropped when no error view exists.
     */
    override fun setError(error: String) = errorBinding?.errorTextView?.setText(error).let { }

    /**
     * Count and status may be null, and are then put into the bundle as null values for the parent
     * to handle.
     */
    override fun setCountItems(countItems: Int?, status: HazardStatusXmlId?, isSuccessful: Boolean) =
        parentFragmentManager.setFragmentResult(
            SEND_COUNT_DATA_CODE,
            bundleOf(
                COUNT_ITEMS_KEY to countItems,
                STATUS_KEY to status,
                IS_SUCCESSFUL_KEY to isSuccessful
            )
        )

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
