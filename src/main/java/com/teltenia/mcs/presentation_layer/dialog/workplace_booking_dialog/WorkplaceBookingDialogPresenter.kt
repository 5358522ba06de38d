/*
 * Backs the workplace booking dialog by choosing its initial state from the reservation status
 * passed in when the view first attaches. For the user's own reservation, it reads cached
 * reservations under the user's label id and shows the place as booked or empty. For a place
 * reserved by someone else, it loads the day's reservations, keeps the last one and checks whether
 * a new booking still fits before the day ends. Lookups run on io threads and view updates on the
 * main thread, with every subscription registered through addDisposable. Cancelling relies on
 * reservationId from the own-reservation flow, and booking passes on lastReservation from the
 * reserved flow.
 */
package com.teltenia.mcs.presentation_layer.dialog.workplace_booking_dialog

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.domain_layer.utils.workplaces_booking.BookingUtils
import com.teltenia.mcs.extension.dayStart
import com.teltenia.mcs.extension.dayWith
import com.teltenia.mcs.extension.ifNotEmpty
import com.teltenia.mcs.extension.toISO8601Date
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking.BookingFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile.WorkplacesProfileFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner.QrScannerFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.Calendar
import java.util.TimeZone

@InjectViewState
class WorkplaceBookingDialogPresenter(
        private val workplace: WorkplaceModel,
        private val status: ExtendedReservationStatus,
        private val isTodayBooking: Boolean
) : BasePresenter<WorkplaceBookingDialogView>() {
    /**
     * Id of the user's reservation matching the booking day; it stays null until the
     * own-reservation flow finds one, and cancelling while it is null shows an error.
     */
    private var reservationId: Long? = null
    /**
     * Last entry of the workplace's reservation list for the day, set only by the reserved-by-user
     * flow and handed to the booking screen.
     */
    var lastReservation: WorkplaceReservationModel? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        when (status) {
            ExtendedReservationStatus.FREE -> viewState.showPlaceEmpty()
            ExtendedReservationStatus.RESERVED_BY_ME -> handleMyReservationDialogState(true)
            ExtendedReservationStatus.RESERVED_BY_ME_NOT_CONFIRMED -> handleMyReservationDialogState(false)
            ExtendedReservationStatus.RESERVED_BY_USER -> handleReservedDialogState()
            else -> viewState.setErrorVisibility(true, getString(R.string.err_unknown))
        }
    }

    /**
     * When isConfirmed is true the confirm button is hidden; when the workplace has no id the
     * dialog shows an error.
     */
    private fun handleMyReservationDialogState(isConfirmed: Boolean) {
        val workplaceId = workplace.id
        if (workplaceId == null) {
            viewState.setErrorVisibility(true, getString(R.string.err_unknown))
            return
        }
        // A missing cached label id is wrapped as an unauthorized error, and the map turns that
        // into an empty list, so the dialog shows the place as empty rather than an error.
        addDisposable(Observable.fromCallable {
            val labelMeId = workplacesBookingManager.getBookingLabelMeId()
            if (labelMeId != null) {
                ApiResponse<Long>(Response.success(labelMeId))
            } else {
                ApiResponse<Long>(ApiError.ServerUnauthorizedError())
            }
        }.map { response ->
            val labelMeId = response.value
            if (response.isSuccessful && labelMeId != null) {
                workplacesBookingManager.getCachedWorkplacesReservations(workplaceId, labelMeId)
            } else {
                emptyList()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val model = result.find { item ->
                        BookingUtils.isWorkplaceTimeCorrect(isTodayBooking, item.dateTimeFrom, item.dateTimeTo)
                    }
                    reservationId = model?.id
                    if (reservationId != null && isConfirmed) {
                        viewState.showPlaceBookingMy()
                        viewState.hideConfirmButton()
                    } else if (reservationId != null) {
                        viewState.showPlaceBookingMy()
                    } else {
                        viewState.showPlaceEmpty()
                    }
                }, { e ->
                    viewState.setErrorVisibility(true, e.localizedMessage ?: getString(R.string.err_unknown))
                }))
    }

    private fun handleReservedDialogState() {
        val workplaceId = workplace.id
        if (workplaceId == null) {
            viewState.setErrorVisibility(true, getString(R.string.err_unknown))
            return
        }
        addDisposable(threadWrapper {
            workplacesBookingManager.run {
                // Loads tomorrow's reservations when isTodayBooking is false, and today's
                // otherwise.
                if (!isTodayBooking) getWorkplaceWithTomorrowReservations(workplaceId)
                else getWorkplaceWithTodayReservations(workplaceId)
            }
        }.subscribe({ response ->
            val workplaceWithReservations = response.value
            if (response.isSuccessful && workplaceWithReservations != null) {
                val reserved = workplaceWithReservations.workplaceReservations.ifNotEmpty { reservations ->
                    lastReservation = reservations.lastOrNull()
                    checkReservationAvailable(lastReservation)
                    viewState.showPlaceReserved(reservations)
                }
                // A null result from ifNotEmpty means no reservation list was shown, so the
                // nothing-was-found error is shown instead.
                if (reserved == null) {
                    viewState.setErrorVisibility(true, getString(R.string.nothing_was_found))
                }
            } else {
                val error = response.error
                // Uses the description of an extended app error, otherwise the error's display
                // message, and falls back to the unknown-error text.
                val message = if (error is ApiError.AppExtendedError) {
                    error.description
                } else {
                    error?.displayMessage
                } ?: getString(R.string.err_unknown)
                viewState.setErrorVisibility(true, message)
            }
        }, { e ->
            viewState.setErrorVisibility(true, e.localizedMessage ?: getString(R.string.err_unknown))
        }))
    }

    /**
     * Enables the book button only if the time from the last reservation's end to 23:59 of the
     * booking day is at least the booking duration plus one minute. A null reservation always
     * enables it. The progress indicator covers the whole check.
     */
    fun checkReservationAvailable(lastReservation: WorkplaceReservationModel?) {
        viewState.setBookButtonProgressVisibility(true)
        addDisposable(Observable.fromCallable { workplacesBookingManager.getCashedSBookingSettings() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map<Boolean> { settings ->
                    if (lastReservation == null) {
                        return@map true
                    }
                    // The limit is 23:59 of the day after today for tomorrow bookings, or of today
                    // otherwise.
                    val permittedTimeTo = if (!isTodayBooking) {
                        val c = Calendar.getInstance()
                        c.add(Calendar.DAY_OF_YEAR, 1)
                        c.dayStart().dayWith(23, 59).timeInMillis
                    } else {
                        val c = Calendar.getInstance()
                        c.dayStart().dayWith(23, 59).timeInMillis
                    }

                    // Booking stays available only if enough time is left between the last reservation and the end of the day
                    val minimum = settings.durationInMils?.plus(60000L) ?: 1L
                    // A missing end time counts as ending at the limit, which leaves a gap of
                    // zero.
                    val lastReservationDateTo = lastReservation.dateTimeTo?.toISO8601Date()?.time ?: permittedTimeTo
                    permittedTimeTo - lastReservationDateTo >= minimum
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.setBookButtonProgressVisibility(false) }
                .subscribe({ isSuccess -> viewState.setReservationButtonEnabled(isSuccess) }, { e ->
                    Log.e("RxError", "Unexpected error: ${e.message}")
                    // Errors are only logged and reported, so the button keeps its previous
                    // enabled state.
                    viewState.showMessage(getString(R.string.err_unknown))
                }))
    }

    fun onLabelClick(label: LabelModel) {
        viewState.hide()
        router.navigateTo(WorkplacesProfileFragment.showProfileFromWorkplace(label))
    }

    /**
     * Passes the inverted today flag, plus the last reservation when the reserved flow found one.
     */
    fun onBtnBookWorkplace() {
        viewState.hide()
        val screen = lastReservation?.let { reservation ->
            BookingFragment.bookWorkplace(workplace, !isTodayBooking, lastBooking = reservation)
        } ?: BookingFragment.bookWorkplace(workplace, !isTodayBooking)
        router.navigateTo(screen)
    }

    fun onBtnCancelBooking() {
        // Copied into a local so the null check holds inside the lambda.
        val localReservationId = reservationId
        if (localReservationId == null) {
            viewState.showMessage(getString(R.string.err_unknown))
            return
        }

        addDisposable(threadWrapper {
            // Sends the device's default time zone id with the delete request.
            workplacesBookingManager.deleteBooking(localReservationId, TimeZone.getDefault().id)
        }.doOnSubscribe { viewState.setCancelButtonProgressVisibility(true) }
                .doAfterTerminate { viewState.setCancelButtonProgressVisibility(false) }
                .subscribe({ response ->
                    val value = response.value
                    // On success the returned text becomes the dialog description and the booking
                    // dialog closes. Failures stay open and show getHandledMessage's text.
                    if (response.isSuccessful && value != null) {
                        viewState.showInfoDialog(InfoDialog.Status.SUCCESS, description = value)
                        viewState.hide()
                    } else {
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, description = getHandledMessage(response.error))
                    }
                }, { e ->
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, description = e.localizedMessage ?: getString(R.string.err_unknown))
                }))
    }

    /**
     * Confirmation continues in the QR scanner screen.
     */
    fun onBtnConfirmWorkplace() {
        viewState.hide()
        router.navigateTo(QrScannerFragment.getScreen())
    }
}
