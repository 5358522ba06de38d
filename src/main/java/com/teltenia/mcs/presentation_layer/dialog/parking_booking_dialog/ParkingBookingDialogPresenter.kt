/*
 * Runs the dialog for a single parking lot. On first attach it picks a display path from the
 * reservation status. Each path does its lookups on an IO thread and reports to the view on the
 * main thread, with its subscription registered through addDisposable. The "my reservation" path
 * stores reservationId, which onBtnCancelBooking needs before it can delete anything. The
 * "reserved by another user" path stores lastReservation, which onBtnBookParking passes on to the
 * booking screen.
 */
package com.teltenia.mcs.presentation_layer.dialog.parking_booking_dialog

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.BookingDay
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.domain_layer.utils.workplaces_booking.BookingUtils
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking.ParkingFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile.WorkplacesProfileFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

import retrofit2.Response

@InjectViewState
class ParkingBookingDialogPresenter(
    private val parking: ParkingLotModel,
    private val status: ExtendedReservationStatus,
    private val isTodayBooking: Boolean
) : BasePresenter<ParkingBookingDialogView>() {

    /**
     * Set only by handleMyReservationDialogState, and only when a cached reservation passes the
     * time check; while it is null, cancelling shows an error.
     */
    private var reservationId: Long? = null
    /**
     * Set only on the RESERVED_BY_USER path; otherwise it stays null when the booking screen is
     * opened.
     */
    private var lastReservation: ParkingReservationModel? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both my statuses share one path, and any status not listed shows an unknown error.
        when (status) {
            ExtendedReservationStatus.FREE -> {
                checkForMyFloorReservations(
                    onExists = {
                        viewState.setErrorVisibility(
                            true,
                            getString(R.string.workplaces_booking_my_reservations_already_exist)
                        )
                    }, onDoesNotExists = viewState::showPlaceEmpty
                )
            }
            ExtendedReservationStatus.RESERVED_BY_USER -> {
                handleReservedDialogState()
            }
            ExtendedReservationStatus.RESERVED_BY_ME,
            ExtendedReservationStatus.RESERVED_BY_ME_NOT_CONFIRMED -> {
                handleMyReservationDialogState()
            }
            else -> {
                viewState.setErrorVisibility(true, getString(R.string.err_unknown))
            }
        }
    }

    private fun handleMyReservationDialogState() {
        val id = parking.id
        if (id == null) {
            viewState.setErrorVisibility(true, getString(R.string.err_unknown))
            return
        }

        addDisposable(
            Observable.fromCallable {
                // A null label id becomes an unauthorized-error response, which the map step turns
                // into an empty list, so the dialog shows an empty place rather than failing.
                val resp = workplacesBookingManager.getBookingLabelMeId()
                if (resp != null) ApiResponse<Long>(Response.success(resp))
                else ApiResponse<Long>(ApiError.ServerUnauthorizedError())
            }
                .map { it ->
                    if (it.isSuccessful && it.value != null) {
                        workplacesBookingManager.getCachedParkingsReservations(id, it.value)
                    } else emptyList<ParkingReservationModel>()
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    reservationId = result.find { BookingUtils.isParkingTimeCorrect(isTodayBooking, it.dateTimeFrom, it.dateTimeTo) }?.id
                    if (reservationId != null) {
                        viewState.showPlaceBookingMy()
                    } else {
                        viewState.showPlaceEmpty()
                    }
                }, {
                    // On error only a message is shown, and reservationId keeps its previous
                    // value.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    private fun handleReservedDialogState() {
        val id = parking.id
        if (id == null) {
            viewState.setErrorVisibility(true, getString(R.string.err_unknown))
            return
        }

        val disposable = threadWrapper {
            with(workplacesBookingManager) {
                // isTodayBooking false loads tomorrow's reservations, true loads today's.
                if (!isTodayBooking) {
                    getParkingWithTomorrowReservations(id)
                } else {
                    getParkingWithTodayReservations(id)
                }
            }
        }.subscribe({ response ->
            if (response.isSuccessful && response.value != null) {
                val reservations = response.value.parkingLotsReservations
                if (reservations?.isNotEmpty() == true) {
                    // The list is known to be non-empty here, so this is its last element.
                    lastReservation = reservations.lastOrNull()
                    viewState.showPlaceReserved(reservations)
                } else viewState.setErrorVisibility(true, getString(R.string.nothing_was_found))
            } else {
                response.error

                viewState.setErrorVisibility(true, getString(R.string.nothing_was_found))
            }
        }, {
            viewState.setErrorVisibility(true,it.localizedMessage ?: getString(R.string.nothing_was_found))
        })

        addDisposable(disposable)
    }

    private fun checkForMyFloorReservations(onExists: () -> Unit, onDoesNotExists: () -> Unit) {
        val floorId = parking.floorMapId
        if (floorId == null) {
            // Without a floor id no conflict check is possible, so the lot is shown as free.
            onDoesNotExists.invoke()
            return
        }

        addDisposable(
            Observable.fromCallable {
                val resp = workplacesBookingManager.getBookingLabelMeId()
                if (resp != null) ApiResponse<Long>(Response.success(resp))
                else ApiResponse<Long>(ApiError.ServerUnauthorizedError())
            }
                .map { it ->
                    if (it.isSuccessful && it.value != null) {
                        // Filtered by floor and day, not by this lot, so a reservation on another
                        // lot of the same floor also counts.
                        workplacesBookingManager.getCachedParkingsReservations(
                            labelId = it.value, floorId = floorId,
                            dayFilter = if (isTodayBooking) BookingDay.TODAY else BookingDay.TOMORROW
                        )
                    } else emptyList<ParkingReservationModel>()
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isNotEmpty()) {
                        onExists.invoke()
                    } else {
                        onDoesNotExists.invoke()
                    }
                }, {
                    // A failed check still shows the place as bookable, then shows the error text
                    // as well.
                    onDoesNotExists.invoke()
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    fun onLabelClick(label: LabelModel) {
        // The dialog is closed before navigating away.
        viewState.hide()
        router.navigateTo(WorkplacesProfileFragment.showProfileFromWorkplace(label))
    }

    fun onBtnBookParking() {
        viewState.hide()
        router.navigateTo(
            ParkingFragment.bookParking(
                parking,
                isTomorrowParking = !isTodayBooking,
                lastBooking = lastReservation
            )
        )
    }

    fun onBtnCancelBooking() {
        // Local copy of the mutable property, so the null check below makes it non-null for the
        // call.
        val reservationId = reservationId
        if (reservationId == null) {
            viewState.showMessage(getString(R.string.err_unknown))
            return
        }

        val disposable = threadWrapper {
            workplacesBookingManager.deleteParkingReservation(
                reservationId,
                TimeZone.getDefault().id
            )
        }
            .doOnSubscribe { viewState.setCancelButtonProgressVisibility(true) }
            .doAfterTerminate { viewState.setCancelButtonProgressVisibility(false) }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    // The response value is used as the success text, and the dialog closes only
                    // on success, so it stays open after a failure.
                    viewState.showInfoDialog(InfoDialog.Status.SUCCESS, description = response.value)
                    viewState.hide()
                } else {
                    val err = response.error

                    // The API error is turned into display text by getHandledMessage.
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, description = getHandledMessage(err))
                }
            }, {
                viewState.showInfoDialog(
                    InfoDialog.Status.FAILED,
                    description = (it.localizedMessage ?: getString(R.string.err_unknown))
                )
            })

        addDisposable(disposable)
    }
}
