/*
 * Backs a screen listing the current user's workplace bookings and parking reservations, fetched
 * through workplacesBookingManager inside threadWrapper and pushed to BookingMyView. First attach
 * and swipe refresh both go through loadFirstPage, which clears both lists and starts one
 * workplace and one parking request. Scrolling to the end asks again for each list whose last
 * answer counted exactly REQUEST_ITEMS_LIMIT items and that is not already loading. Cancel clicks
 * only open a dialog; cancelBooking and cancelParking then delete on the server, remove the item
 * locally and choose an empty-list message. The isLoading flags keep requests from overlapping,
 * and parkingGeneration drops parking answers that began before a refresh.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingRelationshipType
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import java.util.TimeZone

@InjectViewState
class BookingMyPresenter : BasePresenter<BookingMyView>() {

    companion object {
        /**
         * No request sends this limit; a last count equal to it is the only thing that lets
         * onScrolledToLastItem ask for more.
         */
        private const val REQUEST_ITEMS_LIMIT = 10
    }

    /**
     * Set in doOnSubscribe and cleared in doAfterTerminate of both booking loads; loadFirstPage
     * checks this flag alone, not isParkingLoading.
     */
    private var isLoading = false
    private var isParkingLoading = false
    /**
     * After a first load this is the whole list size, after a paging answer only the new items.
     * Example: a first answer of 10 gives 10, so scrolling pages; a paging answer adding 3 gives
     * 3, which stops paging.
     */
    private var lastResponseItemsCount = 0
    private var lastResponseParkingCount = 0
    /**
     * Each parking request keeps the value it started with; loadFirstPage raises it, so an answer
     * carrying an older value is dropped.
     */
    private var parkingGeneration = 0
    /**
     * The same list object is handed to setBookings every time and is changed in place.
     */
    private val myBooking: MutableList<BookingModel> = mutableListOf()
    private val myParking: MutableList<ParkingReservationModel> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
    }

    fun onSwipeRefresh() {
        loadFirstPage()
    }

    /**
     * The two lists are checked apart, so one scroll can start zero, one or two requests.
     */
    fun onScrolledToLastItem() {
        if (!isLoading && lastResponseItemsCount == REQUEST_ITEMS_LIMIT) {
            updateMyBooking()
        }
        if (!isParkingLoading && lastResponseParkingCount == REQUEST_ITEMS_LIMIT) {
            updateMyParking()
        }
    }

    fun onCancelBookingClick(booking: BookingModel) {
        viewState.showCancelBookingDialog(booking)
    }

    /**
     * Runs after the user confirms the dialog from onCancelBookingClick; with a null id the delete
     * call is skipped.
     */
    fun cancelBooking(booking: BookingModel) {
        val id = booking.id
        // The device's default time zone id is sent along with the delete.
        val myTimeZone = TimeZone.getDefault().id
        addDisposable(
            threadWrapper {
                id?.let { workplacesBookingManager.deleteBooking(it, myTimeZone) }
            }
                .doOnSubscribe {
                    // The error panel is hidden while the request runs; doAfterTerminate hides
                    // progress on both success and error.
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({
                    it?.let { it ->
                        if (it.isSuccessful()) {
                            // The success dialog shows the response value as its text, then the
                            // booking is dropped from the local list.
                            viewState.showInfoDialog(
                                InfoDialog.Status.SUCCESS,
                                null,
                                it.value
                            )
                            onSuccessAction(booking)
                        } else if (it.error is ApiError.AppExtendedError)
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                (it.error as ApiError.AppExtendedError).title,
                                (it.error as ApiError.AppExtendedError).description
                            )
                        else viewState.showInfoDialog(
                            InfoDialog.Status.FAILED,
                            null,
                            it.error?.displayMessage
                        )
                    }
                }, {
                    // A thrown error shows its localized message, or the default text when that is
                    // null.
                    viewState.showInfoDialog(
                        InfoDialog.Status.FAILED,
                        null,
                        it.localizedMessage
                            ?: getString(R.string.default_error_message)
                    )
                })
        )
    }

    fun onCancelParkingClick(parking: ParkingReservationModel) {
        viewState.showCancelParkingDialog(parking)
    }

    fun cancelParking(parking: ParkingReservationModel) {
        val id = parking.id
        val myTimeZone = TimeZone.getDefault().id
        addDisposable(
            threadWrapper {
                // A null id becomes an unauthorized-error response, so the user sees a failure
                // dialog instead of nothing.
                id?.let { workplacesBookingManager.deleteParkingReservation(it, myTimeZone) }
                    ?: ApiResponse<String>(ApiError.ServerUnauthorizedError())
            }
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({
                    it?.let { it ->
                        if (it.isSuccessful()) {
                            it.code
                            viewState.showInfoDialog(InfoDialog.Status.SUCCESS, null, it.value)
                            onParkingSuccessAction(parking)
                        } else if (it.error is ApiError.AppExtendedError)
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                (it.error as ApiError.AppExtendedError).title,
                                (it.error as ApiError.AppExtendedError).description
                            )
                        else viewState.showInfoDialog(
                            InfoDialog.Status.FAILED,
                            null,
                            it.error?.displayMessage
                        )
                    }
                }, {
                    viewState.showInfoDialog(
                        InfoDialog.Status.FAILED,
                        null,
                        it.localizedMessage
                            ?: getString(R.string.default_error_message)
                    )
                })
        )
    }

    // загрузка начального списка
    private fun loadMyBooking() {
        addDisposable(
            threadWrapper {
                // Without a label-me id no user request is made and an unauthorized-error response
                // is returned; a null from getUserById is handled the same way.
                val bookingLabelMeId: Long = workplacesBookingManager.getBookingLabelMeId()
                    ?: return@threadWrapper ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
                workplacesBookingManager.getUserById(
                    bookingLabelMeId,
                    WorkplaceBookingRelationshipType.WORKPLACE
                ) ?: ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
            }
                .doOnSubscribe {
                    isLoading = true
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate {
                    isLoading = false
                    viewState.setProgressVisibility(false)
                }
                .subscribe({ response ->
                    if (response != null) {
                        // After loadFirstPage the list is empty, so the size stored below equals
                        // this answer's count, e.g. 10 reservations store 10 and allow paging.
                        if (response.isSuccessful() && response.value?.reservations?.isNotEmpty() == true) {
                            response.value?.reservations?.let {
                                myBooking.addAll(it)
                                lastResponseItemsCount = myBooking.size
                                viewState.setBookings(myBooking)
                            }
                        } else if (!response.isSuccessful() || response.value?.reservations?.isEmpty() == true || response.value?.reservations == null) {
                            val displayMessage = response.error?.displayMessage
                            viewState.setError(
                                if (displayMessage.isNullOrEmpty() || displayMessage == "null")
                                    errorMessagesCreator()
                                else displayMessage
                            )
                            viewState.setErrorVisibility(true)
                        }
                    }
                }, {
                    // A thrown error shows its localized message, or err_unknown.
                    viewState.setError(
                        it.localizedMessage ?: getString(R.string.err_unknown)
                    )
                    viewState.setErrorVisibility(true)
                })
        )
    }

    private fun updateMyBooking() {
        addDisposable(
            threadWrapper {
                val bookingLabelMeId: Long = workplacesBookingManager.getBookingLabelMeId()
                    ?: return@threadWrapper ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
                workplacesBookingManager.getUserById(
                    bookingLabelMeId,
                    WorkplaceBookingRelationshipType.WORKPLACE
                ) ?: ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
            }
                .doOnSubscribe {
                    isLoading = true
                    viewState.setPaginationLoadingVisibility(true)
                }
                .doAfterTerminate {
                    viewState.setPaginationLoadingVisibility(false)
                    isLoading = false
                }
                .subscribe({
                    // Plain let, not ?.let, so a null value reaches the check below and goes to
                    // the error branch.
                    it.value.let { label ->
                        if (it.isSuccessful() && label != null) {
                            // The request takes no page or offset and answers all reservations
                            // again, so only those not listed yet are added.
                            val newReservations = label.reservations?.filter { r -> myBooking.none { b -> b.id == r.id } }
                            newReservations?.let { list -> myBooking.addAll(list) }
                            // This holds the count of those new ones alone, not the whole list. A
                            // null list counts as 0, which stops further paging.
                            lastResponseItemsCount = newReservations?.size ?: 0
                            viewState.setBookings(myBooking)
                        } else {
                            // A failed page keeps the bookings already shown and only raises the
                            // error panel.
                            viewState.setError(
                                it.error?.displayMessage ?: getString(R.string.err_unknown)
                            )
                            viewState.setErrorVisibility(true)
                        }
                    }
                }, {
                    viewState.setError(
                        it.localizedMessage ?: getString(R.string.err_unknown)
                    )
                    viewState.setErrorVisibility(true)
                })
        )
    }

    //загрузка начального списка
    private fun loadMyParking() {
        // Read before subscribing, so the answer can be compared with the value current when it
        // arrives.
        val generation = parkingGeneration
        addDisposable(
            threadWrapper {
                val bookingLabelMeId: Long = workplacesBookingManager.getBookingLabelMeId()
                    ?: return@threadWrapper ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
                workplacesBookingManager.getUserById(
                    bookingLabelMeId,
                    WorkplaceBookingRelationshipType.PARKING_LOT
                ) ?: ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
            }
                .doOnSubscribe {
                    isParkingLoading = true
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate {
                    isParkingLoading = false
                    viewState.setProgressVisibility(false)
                }
                .subscribe({
                    // A refresh happened since this request began; its reservations belong to the
                    // cleared list.
                    if (generation != parkingGeneration) return@subscribe
                    it.value.let { label ->
                        if (it.isSuccessful() && label != null) {
                            // A successful answer with a null parking list changes neither the
                            // list nor the error panel.
                            label.parkingReservations?.let { list ->
                                if (list.isNotEmpty()) {
                                    myParking.addAll(list)
                                    lastResponseParkingCount = myParking.size
                                    viewState.setParkings(myParking)
                                } else {
                                    // An empty list shows the error's displayMessage if it is
                                    // usable, else errorMessagesCreator's text; e.g. bookings
                                    // already loaded gives parking_my_message_empty.
                                    val displayMessage = it.error?.displayMessage
                                    viewState.setError(
                                        if (displayMessage.isNullOrEmpty() || displayMessage == "null")
                                            errorMessagesCreator()
                                        else displayMessage
                                    )
                                    viewState.setErrorVisibility(true)
                                }
                            }
                        } else {
                            viewState.setError(
                                it.error?.displayMessage ?: getString(R.string.err_unknown)
                            )
                            viewState.setErrorVisibility(true)
                        }
                    }
                }, {
                    // Stale failures are ignored too, so they cannot cover the refreshed list with
                    // an error.
                    if (generation != parkingGeneration) return@subscribe
                    viewState.setError(
                        it.localizedMessage ?: getString(R.string.err_unknown)
                    )
                    viewState.setErrorVisibility(true)
                })
        )
    }

    /**
     * Same flow as updateMyBooking, but for PARKING_LOT and guarded by parkingGeneration.
     */
    private fun updateMyParking() {
        val generation = parkingGeneration
        addDisposable(
            threadWrapper {
                val bookingLabelMeId: Long = workplacesBookingManager.getBookingLabelMeId()
                    ?: return@threadWrapper ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
                workplacesBookingManager.getUserById(
                    bookingLabelMeId,
                    WorkplaceBookingRelationshipType.PARKING_LOT
                ) ?: ApiResponse<LabelModel>(ApiError.ServerUnauthorizedError())
            }
                .doOnSubscribe {
                    isParkingLoading = true
                    viewState.setPaginationLoadingVisibility(true)
                }
                .doAfterTerminate {
                    viewState.setPaginationLoadingVisibility(false)
                    isParkingLoading = false
                }
                .subscribe({
                    if (generation != parkingGeneration) return@subscribe
                    it.value.let { label ->
                        if (it.isSuccessful() && label != null) {
                            // As for bookings: only the reservations not listed yet are added and counted.
                            val newParkings = label.parkingReservations?.filter { r -> myParking.none { p -> p.id == r.id } }
                            newParkings?.let { list -> myParking.addAll(list) }
                            lastResponseParkingCount = newParkings?.size ?: 0
                            viewState.setParkings(myParking)
                        } else {
                            viewState.setError(
                                it.error?.displayMessage ?: getString(R.string.err_unknown)
                            )
                            viewState.setErrorVisibility(true)
                        }
                    }
                }, {
                    // A thrown error here sets the text, falling back to default_error_message,
                    // without changing panel visibility.
                    if (generation != parkingGeneration) return@subscribe
                    viewState.setError(
                        it.localizedMessage ?: getString(R.string.default_error_message)
                    )
                })
        )
    }

    private fun loadFirstPage() {
        // While a booking request runs, a refresh does nothing at all, parking included.
        if (!isLoading) {
            // Zeroed so that scrolling cannot page until the new first answers set these again.
            lastResponseItemsCount = 0
            lastResponseParkingCount = 0
            // A parking request still running for the old list is ignored when it answers.
            parkingGeneration++
            myBooking.clear()
            myParking.clear()
            // The view gets the emptied lists at once, before either request answers.
            viewState.setBookings(myBooking)
            viewState.setParkings(myParking)
            loadMyBooking()
            loadMyParking()
        }
    }

    private fun onSuccessAction(booking: BookingModel) {
        // Removal relies on the model's equals; both the list and the error text are refreshed
        // afterwards.
        myBooking.remove(booking)
        viewState.setBookings(myBooking)
        viewState.setError(errorMessagesCreator())
        // The panel shows when either list is empty, with the text errorMessagesCreator picks for
        // the current lists.
        viewState.setErrorVisibility(myBooking.isEmpty() || myParking.isEmpty())
    }

    private fun onParkingSuccessAction(parking: ParkingReservationModel) {
        // Same steps as onSuccessAction, applied to the parking list.
        myParking.remove(parking)
        viewState.setParkings(myParking)
        viewState.setError(errorMessagesCreator())
        viewState.setErrorVisibility(myBooking.isEmpty() || myParking.isEmpty())
    }

    /**
     * Chooses by which lists are empty: only bookings gives booking_my_message_empty, only parking
     * gives parking_my_message_empty, both give booking_all_message_empty, neither gives
     * err_unknown.
     */
    private fun errorMessagesCreator(): String {
        return if (myBooking.isEmpty() && myParking.isNotEmpty()) {
            getString(R.string.booking_my_message_empty)
        } else if (myParking.isEmpty() && myBooking.isNotEmpty()) {
            getString(R.string.parking_my_message_empty)
        } else if (myParking.isEmpty() && myBooking.isEmpty()) {
            getString(R.string.booking_all_message_empty)
        } else getString(R.string.err_unknown)
    }
}
