/*
 * Shows business trips awaiting approval, followed by a group of useful links, in one RecyclerView
 * through a ConcatAdapter. Clicks on trips and links, scrolling and swipe-refresh are all
 * forwarded to the presenter. The presenter drives the screen back through render(state) and
 * through callbacks that open dialogs or a browser intent. A rejection needs a typed reason and an
 * approval needs a confirmation before the presenter's rejectTrip or approveTrip is called. Small
 * helpers toggle the full-screen progress, the error and the pagination rows, and render combines
 * them for each state.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.adapter.ToApproveBusinessTripsAdapter
import com.teltenia.mcs.presentation_layer.adapter.UsefulLinksAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.BusinessTripsEnterCauseDialog
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.view_holder.ToApproveBusinessTripViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder

import kotlinx.android.synthetic.main.fragment_business_trips_to_approve.view.*

class BusinessTripsToApproveFragment : BaseFragment(), BusinessTripsToApproveView {

    @InjectPresenter
    lateinit var presenter: BusinessTripsToApprovePresenter

    // Trips come before links in the ConcatAdapter, so the links group always follows the last
    // trip row, including a pagination progress row if one is shown.
    private val tripsAdapter = ToApproveBusinessTripsAdapter()
    private val linksAdapter = UsefulLinksAdapter()
    private val concatAdapter = ConcatAdapter(tripsAdapter, linksAdapter)

    override fun getLayoutId(): Int? = R.layout.fragment_business_trips_to_approve

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)

        with(rootView) {

            tripsAdapter.setListener(object : ToApproveBusinessTripViewHolder.ItemListener {
                override fun onTripClick(trip: BusinessTripModel) {
                    presenter.onTripItemClick(trip)
                }

                override fun onRejectClick(trip: BusinessTripModel) {
                    presenter.onRejectTripClick(trip)
                }

                override fun onApproveClick(trip: BusinessTripModel) {
                    presenter.onApproveTripClick(trip)
                }
            })

            linksAdapter.setListener(object : UsefulLinkViewHolder.ViewHolderListener {
                override fun onItemClicked(url: String?) {
                    // Link rows with a null url are ignored instead of being sent to the
                    // presenter.
                    if (url != null) presenter.onUsefulLinkClick(url)
                }
            })

            rvBusinessTrips.layoutManager = SafeLinearLayoutManager(this.context)
            rvBusinessTrips.adapter = concatAdapter

            // Requests the next page once the list is scrolled past roughly 60% of its items
            rvBusinessTrips.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // This value is the layout manager's total item count, which counts every row
                    // of the ConcatAdapter: trips, links and any progress row.
                    val lastIndex =
                        (rvBusinessTrips.layoutManager as SafeLinearLayoutManager).itemCount

                    // This is the position of the last visible row, or -1 when no row is visible.
                    val totalIndex =
                        (rvBusinessTrips.layoutManager as SafeLinearLayoutManager).findLastVisibleItemPosition()

                    // With 50 rows the threshold is 50 / 1.6 = 31.25, so the presenter is asked
                    // for more once row 32 is the last visible one. With no rows, -1 >= 0 fails.
                    // The call repeats on every scroll callback while past the threshold.
                    if (totalIndex >= (lastIndex / 1.6))
                        presenter.onScrolledToLastItem()
                }
            })

            swipeRefreshLayout.setOnRefreshListener {
                presenter.onSwipeRefresh()
            }

            // The first page is requested each time the view is created, after the listeners and
            // adapter are set up.
            presenter.loadFirstPage()

        }
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun showRejectReasonInputDialog(trip: BusinessTripModel) {
        // The same trip and the entered reason are passed together to rejectTrip from the dialog's
        // callback.
        BusinessTripsEnterCauseDialog(
            requireContext()
        ) { reason ->
            presenter.rejectTrip(trip, reason)
        }.show()
    }

    override fun showApproveConfirmDialog(trip: BusinessTripModel) {
        // The presenter's approveTrip runs only from the dialog's confirm callback.
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.business_trips_approve),
            null,
            R.color.primary_button_tint_color
        ) { presenter.approveTrip(trip) }.show()
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    private fun setPaginationLoadingVisibility(isVisible: Boolean) {
        with(rootView) {
            if (isVisible) {
                tripsAdapter.addProgressBar()
                // The adapter's data changes at once, but the change notice is posted. This moves
                // it out of the current scroll or layout pass, since this path can start inside
                // onScrolled.
                rvBusinessTrips.post { tripsAdapter.notifyProgressBarAdded() }
            } else {
                tripsAdapter.removeProgressBar()
                rvBusinessTrips.post { tripsAdapter.notifyProgressBarRemoved() }
            }
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        with(rootView) {
            // The trips error is hidden only when progress is shown. Hiding progress does not
            // bring an earlier error back.
            if (isVisible) tripsErrorContainer.setVisibleOrGone(!isVisible)
            rvBusinessTrips.setVisibleOrGone(!isVisible)
            progressBar.setVisibleOrGone(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        with(rootView) {
            // The generic error layout is always hidden here. On error the list becomes invisible
            // rather than gone, so it keeps its space.
            errorContainer.setVisibleOrGone(false)
            tripsErrorContainer.setVisibleOrGone(isVisible)
            rvBusinessTrips.setVisibleOrInvisible(!isVisible)
        }
    }

    // The trip is removed only from the adapter, without a reload.
    override fun removeBusinessTrip(businessTrip: BusinessTripModel) {
        tripsAdapter.removeItem(businessTrip)
    }

    // The order of calls matters. In Error, progress is turned off first, which shows the list,
    // and then setErrorVisibility(true) hides it again. TripsLoaded ends with
    // setProgressVisibility(false), leaving the list visible.
    override fun render(state: BusinessTripsToApproveViewState) {

        when (state) {

            is BusinessTripsToApproveViewState.Loading -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }

            // Only the pagination row is added. The list and its content stay as they are.
            BusinessTripsToApproveViewState.TripsUpdating -> setPaginationLoadingVisibility(true)

            is BusinessTripsToApproveViewState.Error -> {

                rootView.tripsErrorTextView.text = state.message

                setProgressVisibility(false)
                setErrorVisibility(true)
                setPaginationLoadingVisibility(false)

                rootView.swipeRefreshLayout.isRefreshing = false

            }

            is BusinessTripsToApproveViewState.TripsLoaded -> {

                setErrorVisibility(false)
                setProgressVisibility(false)

                rootView.swipeRefreshLayout.isRefreshing = false
                tripsAdapter.setData(state.trips)

            }

            is BusinessTripsToApproveViewState.TripsUpdated -> {

                setErrorVisibility(false)
                // TripsUpdated clears the pagination row but not the full-screen progress.
                // TripsLoaded does the reverse.
                setPaginationLoadingVisibility(false)

                rootView.swipeRefreshLayout.isRefreshing = false
                tripsAdapter.setData(state.trips)

            }

            is BusinessTripsToApproveViewState.LinksLoaded -> {
                with(rootView) {
                    // Links may arrive after trips, so the refresh spinner is stopped here as
                    // well.
                    swipeRefreshLayout.isRefreshing = false

                    val linksGroupTitle = getString(R.string.useful_links)
                    linksAdapter.setLinksGroupByTitle(linksGroupTitle, state.links)
                }
            }

        }
    }

    companion object {

        /**
         * Each call builds a new fragment directly, without using the given FragmentFactory.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                BusinessTripsToApproveFragment()
        }
    }
}
