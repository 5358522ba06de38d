/*
 * Shows the hazard statements of one status as a paged list with pull-to-refresh, driven by
 * HazardStatementListPresenter. getScreen puts the status into the fragment arguments, and
 * statusId reads it back lazily; providePresenter then passes it on when Moxy creates the
 * presenter. onViewCreated wires adapter clicks, scroll-to-end pagination and swipe refresh to
 * presenter calls, and the presenter answers through updateList, setError and
 * setProgressVisibility. adapter and errorBinding live only between view creation and
 * onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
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
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager.HazardStatementPagerView
import com.teltenia.mcs.presentation_layer.view_holder.HazardStatementViewHolder

class HazardStatementListFragment : BaseVBFragment<FragmentHazardStatementListBinding>(),
    HazardStatementListView {

    companion object {
        private const val STATUS_ID = "statusId"
        /**
         * Each call returns a new screen object, and every fragment it creates stores statusXmlId
         * under STATUS_ID, the key statusId reads.
         */
        fun getScreen(statusXmlId: HazardStatusXmlId) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                HazardStatementListFragment().apply {
                    arguments = bundleOf(
                        STATUS_ID to statusXmlId
                    )
                }
        }
    }

    /**
     * Lazy, so arguments are read on first use rather than at construction. It is null when there
     * are no arguments or the stored value is not a HazardStatusXmlId. API 33 and later use the
     * typed getParcelable; older versions use the deprecated untyped call with a safe cast.
     */
    val statusId: HazardStatusXmlId? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(STATUS_ID, HazardStatusXmlId::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(STATUS_ID) as? HazardStatusXmlId
            }
        }
    }

    private var adapter: HazardStatementAdapter? = null

    private var errorBinding: IncErrorBaseBinding? = null

    @InjectPresenter
    lateinit var presenter: HazardStatementListPresenter

    @ProvidePresenter
    fun providePresenter() = HazardStatementListPresenter(statusId)

    override fun createErrorView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? {
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }

    override fun getContentBindingInflate(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHazardStatementListBinding> =
        FragmentHazardStatementListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HazardStatementAdapter(object : HazardStatementViewHolder.ViewHolderListener {
            override fun onStatementClicked(statementId: Int) {
                presenter.onStatementClicked(statementId)
            }

            override fun onImageClick(url: String) {
                presenter.onImageClick(url)
            }
        })

        contentBinding.hazardStatementsRecyclerView.apply {
            // A status with an entry in TABS_RECYCLER_VIEW_IDS gives the RecyclerView that id; a
            // status without one keeps the layout's R.id.hazardStatementsRecyclerView.
            id = HazardStatementPagerFragment.TABS_RECYCLER_VIEW_IDS[statusId]
                ?: R.id.hazardStatementsRecyclerView

            layoutManager = SafeLinearLayoutManager(this@HazardStatementListFragment.context)
            // Qualified because inside apply a plain adapter would refer to the RecyclerView's own
            // property, not the fragment field.
            adapter = this@HazardStatementListFragment.adapter
            // Reaching the last item asks the presenter for the next page.
            setPaginationScrollListener { presenter.onScrolledToLastItem() }
        }
        contentBinding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadFirstPage()
        }
        // errorBinding is non-null here only if createErrorView has already run; otherwise no
        // click listener is set. A tap asks the parent, when it is a HazardStatementPagerView, to
        // show its tabs.
        errorBinding?.root?.setOnClickListener {
            (parentFragment as? HazardStatementPagerView)?.showTabs()
        }
    }

    /**
     * Drops the view-bound references before the base tears down the view, so the fragment keeps
     * neither after the view is gone.
     */
    override fun onDestroyView() {
        adapter = null
        errorBinding = null
        super.onDestroyView()
    }

    /**
     * Case trace: while refreshing, setProgressVisibility(true) does nothing, so only the refresh
     * spinner shows. While refreshing, false hides the base progress and stops the spinner. When
     * not refreshing, true passes straight to the base, and false reaches the base twice and then
     * clears isRefreshing.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (!contentBinding.swipeRefreshLayout.isRefreshing) {
            super.setProgressVisibility(isVisible)
        }
        if (!isVisible) {
            super.setProgressVisibility(isVisible)
            contentBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    /**
     * Has no effect while adapter is null, which is before onViewCreated or after onDestroyView;
     * the same holds for errorBinding in setError.
     */
    override fun updateList(list: List<HazardStatement>) {
        adapter?.submitList(list)
    }

    override fun setError(error: String) {
        errorBinding?.errorTextView?.text = error
    }
}
