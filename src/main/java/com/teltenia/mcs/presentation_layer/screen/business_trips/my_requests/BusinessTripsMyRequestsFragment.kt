/*
 * Shows a paged list of the user's business trips, with the useful links below, and leaves each
 * decision to the Moxy presenter. onViewCreated connects the adapter listeners, the layout
 * manager, the pagination scroll listener and pull-to-refresh to presenter calls, and only then
 * asks for the first page. The presenter answers through render. Its view states switch between
 * the full-screen progress, the footer progress row, the error message and the data of the two
 * adapters. onDestroyView detaches the adapters from the RecyclerView and drops the error binding.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter

import com.arellomobile.mvp.presenter.InjectPresenter
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.databinding.FragmentBusinessTripsMyBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.MyBusinessTripsAdapter
import com.teltenia.mcs.presentation_layer.adapter.UsefulLinksAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.view_holder.MyBusinessTripViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder

/**
 * The "my trips" tab of business trips: the create button, current and past trips (a processing
 * trip can be swiped to cancel it), then the useful links.
 */
class BusinessTripsMyRequestsFragment : BaseVBFragment<FragmentBusinessTripsMyBinding>(),
    BusinessTripsMyRequestsView {

    /**
     * Filled by the presenters binder, which writes target.presenter directly, so the field must
     * keep this name and stay a public lateinit var.
     */
    @InjectPresenter
    lateinit var presenter: BusinessTripsMyRequestsPresenter

    /**
     * Both adapters are fields of the fragment, so they outlive a destroyed view and keep their
     * data when the view is recreated.
     */
    private val tripsAdapter = MyBusinessTripsAdapter()
    private val linksAdapter = UsefulLinksAdapter()
    // Trips come first, so the useful links always render below the trip list.
    private val concatAdapter = ConcatAdapter(tripsAdapter, linksAdapter)

    /**
     * Non-null only between createErrorView and onDestroyView; render reaches it with safe calls,
     * so a state handled without it simply sets no text.
     */
    private var errorBinding: IncErrorBaseBinding? = null

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBusinessTripsMyBinding =
        FragmentBusinessTripsMyBinding::inflate

    override fun createErrorView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? {
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)

        tripsAdapter.setListener(object : MyBusinessTripViewHolder.ItemListener {
            override fun onTripClick(trip: BusinessTripModel) {
                presenter.onTripItemClick(trip)
            }

            override fun onCancelTripClick(trip: BusinessTripModel) {
                presenter.onCancelTripButtonClick(trip)
            }

            override fun onCreateButtonClick() {
                presenter.onCreateTripButtonClick()
            }
        })

        linksAdapter.setListener(object : UsefulLinkViewHolder.ViewHolderListener {
            override fun onItemClicked(url: String?) {
                // A link row without a URL does nothing.
                if (url != null) presenter.onUsefulLinkClick(url)
            }
        })

        with(contentBinding) {
            rvBusinessTrips.layoutManager = SafeLinearLayoutManager(requireContext())
            rvBusinessTrips.adapter = concatAdapter
            // Reaching the last item asks the presenter for the next page.
            rvBusinessTrips.setPaginationScrollListener { presenter.onScrolledToLastItem() }

            swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }
        }

        // Requested only after the adapters and listeners are attached, so the first render has a
        // list to fill.
        presenter.loadFirstPage()
    }

    override fun onDestroyView() {
        // The RecyclerView lets go of the long-lived adapters before the view goes away, and
        // errorBinding is cleared with it.
        contentBinding.rvBusinessTrips.adapter = null
        errorBinding = null
        super.onDestroyView()
    }

    /**
     * The fragment only starts an intent the presenter has built.
     */
    override fun openUrlBrowserIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    private fun setTripsErrorVisibility(isVisible: Boolean) {
        // The list stays visible under the message, so the create button can still be reached.
        errorContainer?.setVisibleOrGone(isVisible)
    }

    /**
     * Adds or removes the loading footer in the trips adapter's data at once, while the matching
     * notification runs later from the RecyclerView's message queue.
     */
    private fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            tripsAdapter.addProgressBar()
            // Posted because RecyclerView rejects adapter notifications during a scroll pass, and
            // this is reached from the scroll listener.
            contentBinding.rvBusinessTrips.post { tripsAdapter.notifyProgressBarAdded() }
        } else {
            tripsAdapter.removeProgressBar()
            contentBinding.rvBusinessTrips.post { tripsAdapter.notifyProgressBarRemoved() }
        }
    }

    /**
     * Every state except Loading and TripsUpdating stops the pull-to-refresh spinner. TripsLoaded
     * closes the full-screen progress that Loading opened, while TripsUpdated closes the footer
     * row that TripsUpdating added.
     */
    override fun render(state: BusinessTripsMyRequestsViewState) {
        when (state) {
            is BusinessTripsMyRequestsViewState.Loading -> {
                setTripsErrorVisibility(false)
                // The pull-to-refresh spinner already shows the reload.
                if (!contentBinding.swipeRefreshLayout.isRefreshing) setProgressVisibility(true)
            }

            // The next page is loading: only the footer row appears, and the list stays in place.
            BusinessTripsMyRequestsViewState.TripsUpdating -> setPaginationLoadingVisibility(true)

            is BusinessTripsMyRequestsViewState.Error -> {
                setProgressVisibility(false)
                contentBinding.swipeRefreshLayout.isRefreshing = false

                // Earlier trips are cleared; only the create button row remains above the message.
                tripsAdapter.showOnlyCreateButton()
                errorBinding?.errorTextView?.text = state.message
                setTripsErrorVisibility(true)
            }

            is BusinessTripsMyRequestsViewState.TripsLoaded -> {
                // Closes the full-screen progress opened by Loading.
                setProgressVisibility(false)
                setTripsErrorVisibility(false)
                contentBinding.swipeRefreshLayout.isRefreshing = false

                tripsAdapter.setData(state.trips)
            }

            is BusinessTripsMyRequestsViewState.TripsUpdated -> {
                setTripsErrorVisibility(false)
                // The footer row is removed before the new data replaces the list.
                setPaginationLoadingVisibility(false)
                contentBinding.swipeRefreshLayout.isRefreshing = false

                tripsAdapter.setData(state.trips)
            }

            is BusinessTripsMyRequestsViewState.LinksLoaded -> {
                contentBinding.swipeRefreshLayout.isRefreshing = false
                // The links go into their own adapter under the useful_links string as title,
                // which leaves the trip rows and any progress untouched.
                linksAdapter.setLinksGroupByTitle(getString(R.string.useful_links), state.links)
            }
        }
    }
}
