/*
 * Drives the detail screen for one business trip: it loads the trip by its code when the first
 * view attaches and shows it. From there the user can open the profile of the trip's first listed
 * employee, or approve, reject or cancel the trip. Each request shows progress and hides the error
 * view first, then clears progress in both the success and the error callbacks. Approve, reject
 * and cancel all reuse the code of the trip that `loadTrip` stored. On success they update the
 * status, show a success dialog, publish the code on `EventsHub` and route back to the trips list.
 * Their failures go through `showInfoDialog`, which fills in default titles and messages.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed

import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.events.EventsHub
import com.teltenia.mcs.presentation_layer.screen.business_trips.BusinessTripsFragment
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment

/**
 * `code` selects the trip to fetch, and a null code skips the request and shows a not-found error
 * instead. `isApprover` is passed to the view together with the loaded trip.
 */
@InjectViewState
class BusinessTripDetailedPresenter(
    private val code: String? = null,
    private val isApprover: Boolean? = false
) : BasePresenter<BusinessTripDetailedView>() {
    /**
     * Set only after a successful load. Approve, reject and cancel read `trip.code` from it, so
     * those actions need a trip that loaded with a non-null code.
     */
    private var trip: BusinessTripModel? = null
    private var employee: EmployeeSearchModel? = null
    /**
     * Holds the id of the first employee on the loaded trip. It stays null when the employees list
     * is null or empty, and then the profile button does nothing.
     */
    private var id: String? = null
    /**
     * Set to true when each request starts and back to false in both of its callbacks.
     */
    private var isLoading: Boolean = false

    /**
     * Moxy calls this once, for the first attached view, so the trip is fetched once per presenter
     * and not again when a view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (code != null) {
            loadTrip(code)
        } else {
            viewState.setError(
                getString(
                    R.string.business_trip_trip_not_found_error,
                )
            )
            viewState.setErrorVisibility(true)
        }
    }

    /**
     * Counts as a success only when the response is successful and carries a value. Otherwise the
     * server's display message is shown, or `err_unknown` when there is none. A thrown error shows
     * its own message, with the same fallback.
     */
    private fun loadTrip(tripCode: String) {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        isLoading = true

        addDisposable(
            threadWrapper { businessTripsManager.getBusinessTripByCode(tripCode) }
                .subscribe(
                    { response ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        if (response.isSuccessful && response.value != null) {
                            trip = response.value
                            // For example, with employees [A, B] the id becomes A's id.
                            id = trip!!.employees?.firstOrNull()?.id
                            // The `!!` is safe at this point because the success branch already
                            // checked that the value is non-null.
                            viewState.showBusinessTripDetailed(trip!!, isApprover!!)
                        } else {
                            viewState.setError(response.error?.displayMessage ?: getString(R.string.err_unknown))
                            viewState.setErrorVisibility(true)
                        }
                    },
                    { e ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        viewState.setError(e.message ?: getString(R.string.err_unknown))
                        viewState.setErrorVisibility(true)
                    }
                )
        )
    }

    fun onProfileButtonClick() {
        getEmployeeDetailedProfileById(id)
    }

    /**
     * The early return keeps a tap with no employee id from touching progress or the error view.
     */
    private fun getEmployeeDetailedProfileById(id: String?) {
        if (id == null) return
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        isLoading = true
        // Progress is shown only for a non-null id, which starts the profile request.
        id?.let {
            addDisposable(
                threadWrapper { employeeServiceManager.getEmployeeById(it) }
                    .subscribe(
                        { response ->
                            viewState.setProgressVisibility(false)
                            isLoading = false
                            if (response.isSuccessful && response.value != null) {
                                employee = response.value
                                // Opens the profile screen with the employee that was just
                                // fetched.
                                router.navigateTo(DetailedProfileFragment.getScreen(employee!!))
                            } else {
                                viewState.setError(response.error?.displayMessage)
                                viewState.setErrorVisibility(true)
                            }
                        },
                        { e ->
                            Log.e("getEmployeeProfile", "Error fetching employee profile: ${e.localizedMessage}")
                            viewState.setProgressVisibility(false)
                            isLoading = false
                            viewState.setError(e.localizedMessage ?: getString(R.string.default_error_message))
                            viewState.setErrorVisibility(true)
                        }
                    )
            )
        }
    }

    /**
     * Only asks the view for a confirmation dialog; the request itself is made in `approveTrip`.
     */
    fun onApproveTripClick() {
        viewState.showApproveConfirmDialog()
    }

    fun approveTrip() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        isLoading = true

        // The trip code is read when the wrapped lambda runs, so it uses the trip that is loaded
        // at that moment.
        addDisposable(
            threadWrapper { businessTripsManager.approveBusinessTrip(trip!!.code!!) }
                .subscribe(
                    { response ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        if (response.isSuccessful && response.value != null) {
                            viewState.updateStatus(response.value)
                            showInfoDialog(InfoDialog.Status.SUCCESS, message = response.value.message)
                            // Announces the trip's code under the `tripDeletedKey` event, then
                            // returns to the trips list screen.
                            EventsHub.publish("tripDeletedKey", trip!!.code!!)
                            router.backTo(BusinessTripsFragment.getScreen())
                        } else {
                            // The type check smart-casts the error so its title and message can be
                            // passed as the dialog's title and message.
                            if (response.error is ApiError.AppExtendedError){
                                showInfoDialog(InfoDialog.Status.FAILED,
                                    response.error.title,
                                    response.error.message,
                                )
                            } else{
                                // Any other error type shows only its display message, or
                                // `err_unknown`, under the default error title.
                                showInfoDialog(InfoDialog.Status.FAILED, message = response.error?.displayMessage ?: getString(R.string.err_unknown))
                            }
                        }
                    },
                    { e ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        // Failures of these actions appear as a dialog, not in the inline error
                        // view that `loadTrip` uses.
                        showInfoDialog(InfoDialog.Status.FAILED, message = e.message ?: getString(R.string.err_unknown))
                    }
                )
        )
    }

    /**
     * Unlike approve and cancel, this sends the request right away with the given reason. On
     * success, `updateStatus` also receives the reason returned in the response.
     */
    fun onRejectTripClick(reason: String) {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        isLoading = true

        addDisposable(
            threadWrapper { businessTripsManager.rejectBusinessTrip(trip!!.code!!, reason) }
                .subscribe(
                    { response ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        if (response.isSuccessful && response.value != null) {
                            viewState.updateStatus(response.value, response.value.reason)
                            showInfoDialog(InfoDialog.Status.SUCCESS, message = response.value.message)
                            EventsHub.publish("tripDeletedKey", trip!!.code!!)
                            router.backTo(BusinessTripsFragment.getScreen())

                        } else {
                            if (response.error is ApiError.AppExtendedError){
                                showInfoDialog(InfoDialog.Status.FAILED,
                                    response.error.title,
                                    response.error.message,
                                )
                            } else{
                                showInfoDialog(InfoDialog.Status.FAILED, message = response.error?.displayMessage ?: getString(R.string.err_unknown))
                            }
                        }
                    },
                    { e ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        showInfoDialog(InfoDialog.Status.FAILED, message = e.message ?: getString(R.string.err_unknown))
                    }
                )
        )
    }

    /**
     * Fills in each missing part based on the status. For example, SUCCESS with message "Approved"
     * and no title yields `default_succes_title` with "Approved". FAILED with no title and no
     * message yields `default_error_title` with `default_error_message`.
     */
    private fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        message: String? = null,
    ) {
        val finalTitle = title ?: if (status == InfoDialog.Status.SUCCESS) {
            getString(R.string.default_succes_title)
        } else {
            getString(R.string.default_error_title)
        }
        val finalMessage = message ?: if (status == InfoDialog.Status.SUCCESS) {
            getString(R.string.default_succes_message)
        } else {
            getString(R.string.default_error_message)
        }
        viewState.showInfoDialog(status, finalTitle, finalMessage)
    }

    /**
     * Only asks the view for a confirmation dialog; the request itself is made in `cancelTrip`.
     */
    fun onCancelTripClick() {
        viewState.showCancelConfirmDialog()
    }

    fun cancelTrip() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        isLoading = true

        addDisposable(
            threadWrapper { businessTripsManager.cancelBusinessTrip(trip!!.code!!) }
                .subscribe(
                    { response ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        if (response.isSuccessful && response.value != null) {
                            viewState.updateStatus(response.value)
                            showInfoDialog(InfoDialog.Status.SUCCESS, message = response.value.message)
                            EventsHub.publish("tripDeletedKey", trip!!.code!!)
                            router.backTo(BusinessTripsFragment.getScreen())
                        } else {
                            if (response.error is ApiError.AppExtendedError){
                                showInfoDialog(InfoDialog.Status.FAILED,
                                    response.error.title,
                                    response.error.message,
                                )
                            } else{
                                // When `displayMessage` is null, `showInfoDialog` substitutes
                                // `default_error_message` instead of `err_unknown`.
                                showInfoDialog(InfoDialog.Status.FAILED, message = response.error?.displayMessage)
                            }
                        }
                    },
                    { e ->
                        viewState.setProgressVisibility(false)
                        isLoading = false
                        showInfoDialog(InfoDialog.Status.FAILED, message = e.message ?: getString(R.string.err_unknown))
                    }
                )
        )
    }
}
