/*
 * Drives a screen listing the user's business trips page by page, together with a list of useful
 * links, and turns every outcome into a view state or a dialog. Trips load only through
 * loadFirstPage, which clears both lists and shows them empty before fetching. Further pages load
 * on scroll, and only when the previous response was full. isLoading keeps trip requests from
 * overlapping, and lastResponseItemsCount decides whether another page may exist. Links load once
 * on first attach and again on swipe refresh; click and cancel handlers navigate, open a browser
 * intent or show a dialog.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed.BusinessTripDetailedFragment

@InjectViewState
class BusinessTripsMyRequestsPresenter : BasePresenter<BusinessTripsMyRequestsView>() {

    companion object {
        private const val USEFUL_LINKS_TOPIC_CODE = "business_trips"
        private const val REQUEST_ITEMS_LIMIT = 10
    }

    /**
     * Set before each trips request and cleared in both its success and error callbacks, so
     * loadFirstPage and onScrolledToLastItem do nothing while a response is pending.
     */
    private var isLoading = false
    /**
     * Size of the latest trips response. Another page is requested only when it equals
     * REQUEST_ITEMS_LIMIT: 10 means more may follow, while 7 means the end was reached.
     * loadFirstPage resets it to 0, so paging stays off until the first page arrives.
     */
    private var lastResponseItemsCount = 0

    private var trips: MutableList<BusinessTripModel> = mutableListOf()
    private var links: MutableList<UsefulLinkModel> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only links are fetched on attach; trips appear after loadFirstPage is called by the view
        // or by onSwipeRefresh.
        loadUsefulLinks()
    }

    fun loadFirstPage() {
        if (!isLoading) {
            lastResponseItemsCount = 0
            trips.clear()
            // Links are emptied here as well, but only loadUsefulLinks fills them again, so
            // calling loadFirstPage alone leaves the links list empty.
            links.clear()
            viewState.render(BusinessTripsMyRequestsViewState.TripsLoaded(trips))
            viewState.render(BusinessTripsMyRequestsViewState.LinksLoaded(links))

            loadMyBusinessTrips()
        }
    }

    // ******* BUSINESS TRIPS *******

    private fun loadMyBusinessTrips() {
        viewState.render(BusinessTripsMyRequestsViewState.Loading)

        isLoading = true
        val disposable = threadWrapper { businessTripsManager.getAllMyBusinessTrips(REQUEST_ITEMS_LIMIT) }
                .subscribe({ response ->
                    isLoading = false

                    // An empty first page is handled as a failure: unless the server sent a
                    // message, the empty-list string is rendered as an Error. On success the list
                    // is replaced, not appended to.
                    if (response.isSuccessful && !response.value.isNullOrEmpty()) {
                        trips = response.value.toMutableList()
                        lastResponseItemsCount = trips.size

                        viewState.render(BusinessTripsMyRequestsViewState.TripsLoaded(trips))
                    } else {
                        val errorMessage = if (!response.error?.displayMessage.isNullOrEmpty()) {
                            response.error?.displayMessage
                        } else {
                            getString(R.string.business_trips_empty_list)
                        }
                        viewState.render(BusinessTripsMyRequestsViewState.Error(errorMessage))
                    }
                }, { error ->
                    isLoading = false
                    viewState.render(BusinessTripsMyRequestsViewState.Error(error.message ?: getString(R.string.err_unknown)))
                })
        addDisposable(disposable)
    }

    private fun updateMyBusinessTrips() {
        viewState.render(BusinessTripsMyRequestsViewState.TripsUpdating)

        isLoading = true
        // Passes trips.size, the number of trips already held, alongside the limit. With 10 trips
        // loaded, the call is made with (10, 10).
        val disposable = threadWrapper { businessTripsManager.getAllMyBusinessTrips(REQUEST_ITEMS_LIMIT, trips.size) }
                .subscribe({ response ->
                    isLoading = false

                    // Unlike the first page, an empty list counts as success here. Nothing is
                    // added and lastResponseItemsCount becomes 0, which stops further paging.
                    if (response.isSuccessful && response.value != null) {
                        trips.addAll(response.value.toMutableList())
                        lastResponseItemsCount = response.value.size

                        viewState.render(BusinessTripsMyRequestsViewState.TripsUpdated(trips))
                    } else {
                        val errorMessage = response.error?.displayMessage ?: getString(R.string.err_unknown)
                        viewState.render(BusinessTripsMyRequestsViewState.Error(errorMessage))
                    }
                }, { error ->
                    isLoading = false
                    viewState.render(BusinessTripsMyRequestsViewState.Error(error.message ?: getString(R.string.err_unknown)))
                })
        addDisposable(disposable)
    }

    // ******* LINKS *******

    private fun loadUsefulLinks() {
        // Failures are rendered through the same Error state that the trip requests use.
        val disposable = threadWrapper { usefulLinksManager.loadLinksByTopic(USEFUL_LINKS_TOPIC_CODE) }
                .subscribe({ response ->
                    viewState.setProgressVisibility(false)

                    if (response.isSuccessful && response.value != null) {
                        links = response.value.toMutableList()

                        viewState.render(BusinessTripsMyRequestsViewState.LinksLoaded(links))
                    } else {
                        val errorMessage = response.error?.displayMessage ?: getString(R.string.err_unknown)
                        viewState.render(BusinessTripsMyRequestsViewState.Error(errorMessage))
                    }
                }, { error ->
                    viewState.setProgressVisibility(false)
                    viewState.render(BusinessTripsMyRequestsViewState.Error(error.message ?: getString(R.string.err_unknown)))
                })
        addDisposable(disposable)
    }

    // ******* COMMON *******

    fun onSwipeRefresh() {
        // Both requests start at once. The trips reload is skipped if a trips request is already
        // pending, but the links always reload.
        loadFirstPage()
        loadUsefulLinks()
    }

    fun onScrolledToLastItem() {
        // With a limit of 10, a full page of 10 allows the next request. A short page, an empty
        // page or a pending load blocks it.
        if (!isLoading && lastResponseItemsCount == REQUEST_ITEMS_LIMIT) {
            updateMyBusinessTrips()
        }
    }

    fun onUsefulLinkClick(url: String) {
        // A deep link takes priority over the browser. If neither a deep link nor a browser intent
        // is returned, the click has no effect.
        val deepLink = usefulLinksManager.getDeepLink(url)
        if (deepLink != null) {
            router.navigateTo(deepLink)
        } else {
            val openBrowserIntent = usefulLinksManager.getOpenBrowserIntent(url)
            if (openBrowserIntent != null) {
                viewState.openUrlBrowserIntent(openBrowserIntent)
            }
        }
    }

    // ******* BUSINESS TRIPS *******

    fun onTripItemClick(trip: BusinessTripModel) {
        router.navigateTo(BusinessTripDetailedFragment.showTrip(trip.code, false))
    }

    fun onCancelTripButtonClick(trip: BusinessTripModel) {
        viewState.setProgressVisibility(true)

        val code = trip.code
        if (code != null) {
            val disposable = threadWrapper { businessTripsManager.cancelBusinessTrip(code) }
                    .subscribe({ response ->
                        viewState.setProgressVisibility(false)

                        if (response.isSuccessful && response.value != null) {
                            viewState.showInfoDialog(InfoDialog.Status.SUCCESS, message = response.value.message)

                            // indexOf relies on BusinessTripModel equality with the clicked item.
                            // If no equal item is in the list, the success dialog still shows but
                            // the list is left unchanged. Only the first trip in the response is
                            // used as the replacement.
                            val tripIndex = trips.indexOf(trip)
                            if (tripIndex != -1) {
                                val updatedTrip = response.value.businessTrip?.get(0)
                                if (updatedTrip != null) {
                                    trips[tripIndex] = updatedTrip
                                    viewState.render(BusinessTripsMyRequestsViewState.TripsLoaded((trips)))
                                }
                            }
                        } else {
                            // Extended errors supply a title, which is shown together with
                            // error.message; any other error shows only its displayMessage.
                            if (response.error is ApiError.AppExtendedError) {
                                viewState.showInfoDialog(InfoDialog.Status.FAILED,
                                        title = (response.error as ApiError.AppExtendedError).title,
                                        message = response.error?.message)
                            } else {
                                viewState.showInfoDialog(InfoDialog.Status.FAILED, message = response.error?.displayMessage)
                            }
                        }
                    }, { error ->
                        viewState.setProgressVisibility(false)
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, message = error.message
                                ?: getString(R.string.err_unknown))
                    })
            addDisposable(disposable)
        }
    }

    fun onCreateTripButtonClick() {
         // Starts no request: the create button only shows an informational dialog, using the
         // FAILED status with hint texts.
         viewState.showInfoDialog(InfoDialog.Status.FAILED, title = getString(R.string.business_trips_info_dialog_title),
                 message = getString(R.string.business_trips_info_dialog_description_hint))
    }
}
