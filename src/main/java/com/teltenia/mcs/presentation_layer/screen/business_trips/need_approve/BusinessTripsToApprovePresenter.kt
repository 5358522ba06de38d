/*
 * Drives a paged list of business trips awaiting approval, plus a set of useful links for one
 * topic, and handles approving or rejecting a trip. Trips come in pages of REQUEST_ITEMS_LIMIT:
 * loadFirstPage resets the state and fetches the first page, and onScrolledToLastItem appends
 * later pages while the previous page came back full. The mutable fields trips, links, isLoading
 * and lastResponseItemsCount are shared by every callback, and each outcome reaches the view
 * through viewState.render with a BusinessTripsToApproveViewState variant. onFirstViewAttach loads
 * the links once and subscribes to trip-deletion events, and approve and reject prune the local
 * list on success.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.events.EventsHub
import com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed.BusinessTripDetailedFragment

@InjectViewState
class BusinessTripsToApprovePresenter: BasePresenter<BusinessTripsToApproveView>() {

    /**
     * Holds every loaded trip. The first page replaces it, while later pages, deletion events and
     * approve/reject results change it in place. Its size is the offset for the next page request.
     */
    private var trips = mutableListOf<BusinessTripModel>()
    private var links = mutableListOf<UsefulLinkModel>()

    /**
     * Set before each trip request and cleared in both its success and error callbacks, so
     * first-page loads and paging never overlap. Link loads and approve/reject requests do not
     * touch it.
     */
    private var isLoading: Boolean = false
    /**
     * Size of the most recent trip page. Paging goes on only while it equals REQUEST_ITEMS_LIMIT,
     * and the reset to 0 blocks paging until a first page arrives.
     */
    private var lastResponseItemsCount: Int = 0

    companion object {
        private const val REQUEST_ITEMS_LIMIT = 10
        private const val USEFUL_LINKS_TOPIC_CODE: String = "business_trips"
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUsefulLinks()

        // Removes the first trip whose code matches the event payload and tells the view to drop
        // that row. When the list becomes empty, the empty-list message is shown. A code with no
        // matching trip is ignored.
        EventsHub.register(
            "tripDeletedKey") { tripCode ->
            trips.find {
                it.code == tripCode
            }?.let { deletedTrip ->
                trips.remove(deletedTrip)
                viewState.removeBusinessTrip(deletedTrip)
                if (trips.isEmpty())
                    viewState.render(
                        BusinessTripsToApproveViewState
                            .Error(getString(R.string.business_trips_empty_list))
                    )
            }
        }
    }

    /**
     * Ignored while a trip request is running. Both lists are cleared and rendered empty before
     * the request so stale rows vanish. The links are not fetched again here; onSwipeRefresh does
     * that.
     */
    fun loadFirstPage() {
        if (!isLoading) {
            lastResponseItemsCount = 0
            trips.clear()
            links.clear()
            viewState.render(BusinessTripsToApproveViewState.TripsLoaded(trips))
            viewState.render(BusinessTripsToApproveViewState.LinksLoaded(links))
            loadToApproveBusinessTrips()
        }
    }

    private fun loadToApproveBusinessTrips() {
        viewState.render(BusinessTripsToApproveViewState.Loading)
        isLoading = true

        addDisposable(
            threadWrapper {
                businessTripsManager.getAllToApproveBusinessTrips(REQUEST_ITEMS_LIMIT)
            }
                .subscribe(
                    {
                        isLoading = false
                        // Failure and an empty successful page both end in the Error state. With
                        // no server message, the empty-list text is used, so an empty first page
                        // shows that text.
                        if (it.isSuccessful && it.value != null && it.value!!.isNotEmpty()) {
                            // Replaces the list instead of filling the cleared one, so the view
                            // gets a new list object.
                            trips = it.value!!.toMutableList()
                            lastResponseItemsCount = trips.size
                            viewState.render(BusinessTripsToApproveViewState.TripsLoaded(trips))
                        } else {
                            val error = it.error?.displayMessage
                                ?: getString(R.string.business_trips_empty_list)
                            viewState.render(BusinessTripsToApproveViewState.Error(error))
                        }
                    },
                    {
                        isLoading = false
                        viewState.render(
                            BusinessTripsToApproveViewState.Error(
                                it.message ?: getString(R.string.err_unknown)
                            )
                        )
                    })
        )
    }

    private fun updateToApproveBusinessTrips() {
        viewState.render(BusinessTripsToApproveViewState.TripsUpdating)
        isLoading = true

        addDisposable(
            threadWrapper {
                // The current count is the offset. For example, with 20 trips loaded this asks for
                // up to 10 trips starting at 20.
                businessTripsManager.getAllToApproveBusinessTrips(REQUEST_ITEMS_LIMIT, trips.size)
            }.subscribe(
                {
                    isLoading = false
                    // Unlike the first page, an empty successful page is accepted. It adds nothing
                    // and sets lastResponseItemsCount to 0, which stops further paging.
                    if (it.isSuccessful && it.value != null) {
                        trips.addAll(it.value!!)
                        lastResponseItemsCount = it.value!!.size
                        viewState.render(BusinessTripsToApproveViewState.TripsUpdated(trips))
                    } else
                        viewState.render(
                            BusinessTripsToApproveViewState.Error(
                                it.error?.displayMessage ?: getString(R.string.err_unknown)
                            )
                        )
                },
                {
                    isLoading = false
                    viewState.render(
                        BusinessTripsToApproveViewState
                            .Error(it.message ?: getString(R.string.err_unknown))
                    )
                }
            )
        )
    }

    /**
     * Not guarded by isLoading. A failure here renders the same Error state used for trip loading.
     */
    private fun loadUsefulLinks() {
        addDisposable(
            threadWrapper {
                usefulLinksManager.loadLinksByTopic(USEFUL_LINKS_TOPIC_CODE)
            }.subscribe(
                {
                    if (it.isSuccessful && it.value != null) {
                        links = it.value!!.toMutableList()
                        viewState.render(BusinessTripsToApproveViewState.LinksLoaded(links))
                    } else {
                        val error = it.error?.displayMessage ?: getString(R.string.err_unknown)
                        viewState.render(BusinessTripsToApproveViewState.Error(error))
                    }
                },
                {
                    viewState.render(
                        BusinessTripsToApproveViewState.Error(
                            it.message ?: getString(R.string.err_unknown)
                        )
                    )
                }
            )
        )
    }

    fun onSwipeRefresh() {
        loadFirstPage()
        loadUsefulLinks()
    }

    fun onScrolledToLastItem() {
        // Example: a last page of 10 fetches another page, while a last page of 7 means the end
        // was reached.
        if (!isLoading && lastResponseItemsCount == REQUEST_ITEMS_LIMIT) {
            updateToApproveBusinessTrips()
        }
    }

    /**
     * An in-app deep link takes priority over opening a browser. If the manager returns neither,
     * the click does nothing.
     */
    fun onUsefulLinkClick(url: String) {
        (usefulLinksManager.getDeepLink(url))?.let { screen ->
            router.navigateTo(screen)
        } ?: (usefulLinksManager.getOpenBrowserIntent(url))?.let { intent ->
            viewState.openUrlBrowserIntent(intent)
        }
    }

    fun onTripItemClick(trip: BusinessTripModel) {
        router.navigateTo(BusinessTripDetailedFragment.showTrip(trip.code, true))
    }

    fun onRejectTripClick(trip: BusinessTripModel) {
        viewState.showRejectReasonInputDialog(trip)
    }

    fun onApproveTripClick(trip: BusinessTripModel) {
        viewState.showApproveConfirmDialog(trip)
    }

    /**
     * A null trip code is sent as the fixed fallback "0". Progress is hidden in every outcome, but
     * this method never shows it.
     */
    fun rejectTrip(trip: BusinessTripModel, reason: String) {
        addDisposable(
            threadWrapper {
                businessTripsManager.rejectBusinessTrip(trip.code ?: "0", reason)
            }.subscribe(
                {
                    viewState.setProgressVisibility(false)
                    when {
                        // Success needs a non-null value, and the trip is removed only in this
                        // case. An AppExtendedError supplies both a title and a description, and
                        // any other error shows only its display message.
                        it.isSuccessful && it.value != null -> {
                            viewState.showInfoDialog(InfoDialog.Status.SUCCESS, null, it.value?.message)
                            onSuccessAction(trip)
                        }
                        it.error is ApiError.AppExtendedError -> {
                            val error: ApiError.AppExtendedError = it.error as ApiError.AppExtendedError
                            viewState.showInfoDialog(InfoDialog.Status.FAILED, error.title, error.description)
                        }
                        else -> {
                            viewState.showInfoDialog(InfoDialog.Status.FAILED, null, it.error?.displayMessage)
                        }
                    }
                },
                {
                    viewState.setProgressVisibility(false)
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, null, it.message ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * Uses the same result handling as rejectTrip but sends no reason. The "0" fallback and the
     * hiding of progress apply here too.
     */
    fun approveTrip(trip: BusinessTripModel) {
        addDisposable(
            threadWrapper {
                businessTripsManager.approveBusinessTrip(trip.code ?: "0")
            }.subscribe(
                {
                    viewState.setProgressVisibility(false)
                    when{
                        it.isSuccessful && it.value != null -> {
                            viewState.showInfoDialog(InfoDialog.Status.SUCCESS, null, it.value?.message)
                            onSuccessAction(trip)
                        }
                        it.error is ApiError.AppExtendedError -> {
                            val error: ApiError.AppExtendedError = it.error as ApiError.AppExtendedError
                            viewState.showInfoDialog(InfoDialog.Status.FAILED, error.title, error.description)
                        }
                        else -> {
                            viewState.showInfoDialog(InfoDialog.Status.FAILED, null, it.error?.displayMessage)
                        }
                    }
                },
                {
                    viewState.setProgressVisibility(false)
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, null, it.message ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * Removes the trip by equality and re-renders the whole list. The smaller list size also
     * shifts the offset for the next page. When nothing is left, the empty-list message follows.
     */
    private fun onSuccessAction(trip: BusinessTripModel) {
        trips.remove(trip)
        viewState.render(BusinessTripsToApproveViewState.TripsLoaded(trips))
        if (trips.isEmpty() == true)
            viewState.render(BusinessTripsToApproveViewState.Error(getString(R.string.business_trips_empty_list)))
    }
}
