/*
 * Resolves a scanned QR text to a workplace on the server and, by the booking state the server
 * reports, shows a dialog and replaces the current screen. Some branches chain further lookups (a
 * user by label id, a cached workplace, a cached floor) before the final dialog. The private
 * fields carry values between these chained calls, and every new scan overwrites them.
 * confirmBooking works only after a scan took the MY_PRE_BOOKING branch, since it reads the
 * booking id and QR text stored there. On an ordinary scan failure, the result is a dialog plus a
 * return to the scanner screen.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.BookingActionType
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingRelationshipType
import com.teltenia.mcs.data_layer.model.workplaces_booking.QrCodeDecodedModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateTime
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog.Status
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking.BookingFragment
import java.util.TimeZone

@InjectViewState
class QrScannerPresenter : BasePresenter<QrScannerView>() {
    /**
     * Kept for confirmBooking, which sends it back with the booking id, and also handed to
     * BookingFragment for a free chair.
     */
    private var qrCodeText: String? = null
    /**
     * Shared by the elses, pre-booking and concurrent paths; each sets both ends of the range
     * before building its message.
     */
    private var bookingFrom: String? = null
    private var bookingTo: String? = null
    private var scannedChair: WorkplaceModel? = null
    /**
     * Set on the ELSES_BOOKING path but not read again in this class.
     */
    private var elsesBookingId: Long? = null
    private var elsesLabelId: Long? = null
    private var elsesName: String? = null
    /**
     * The concurrent path reads these in a chain: the workplace id gives name and floor id, and
     * the floor id gives the floor name.
     */
    private var concurrentChairId: Long? = null
    private var concurrentChairName: String? = null
    private var concurrentBookingMapId: Long? = null
    private var concurrentBookingMapName: String? = null
    /**
     * Filled on the MY_PRE_BOOKING path; the booking id is the one confirmBooking sends.
     */
    private var scannedChairBookingId: Long? = null
    private var scannedChairMapId: Long? = null
    private var scannedChairName: String? = null
    private var confirmationMapName: String? = null
    /**
     * Built anew from the localized prefix and the seat, floor and time range before each confirm
     * dialog is shown.
     */
    private var confirmationDetails: String = getString(R.string.workplaces_booking_qr_confirmationDetails)
    /**
     * Read once when the presenter is created, as a zone id string, and sent with each
     * confirmBooking call.
     */
    private var myTimeZone = TimeZone.getDefault().id

    fun processQrCode(qrCodeTextFromScanner: String) {
        qrCodeText = qrCodeTextFromScanner
        // The progress bar is shown on subscribe and hidden after the stream ends, whether it
        // succeeds or fails.
        addDisposable(threadWrapper {
            workplacesBookingManager.getWorkplaceByQr(qrCodeTextFromScanner)
        }.doOnSubscribe { viewState.showProgressBar() }
                .doAfterTerminate { viewState.hideProgressBar() }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        // Route by the booking state the server reports for the scanned workplace
                        when (BookingActionType.getType(response.value!!.actionType)) {
                            // Each branch stores what it needs from the model in fields, then
                            // either shows a dialog at once or starts a further lookup.
                            BookingActionType.ELSES_BOOKING -> processElsesBooking(response.value!!)
                            BookingActionType.FREE_CHAIR -> processFreeChair(response.value!!)
                            BookingActionType.MY_PRE_BOOKING -> processMyPreBooking(response.value!!)
                            BookingActionType.MY_CONFIRMED_BOOKING -> warnThatAlreadyConfirmed()
                            BookingActionType.CONCURRENT_BOOKING -> processConcurrentBooking(response.value!!)
                            BookingActionType.UNKNOWN -> warnAboutUnexpectedStatus()
                        }
                    } else if (response.error is ApiError.AppExtendedError) {
                        viewState.showInfoDialog(Status.FAILED, getString(R.string.workplaces_booking_qr_scanning_error_title),
                                (response.error as ApiError.AppExtendedError).description)
                        router.replaceScreen(QrScannerFragment.getScreen())
                    } else {
                        viewState.showInfoDialog(Status.FAILED,
                                getString(R.string.workplaces_booking_qr_scanning_error_title),
                                if (response.error?.displayMessage != null) response.error!!.displayMessage else getString(R.string.err_unknown))
                        router.replaceScreen(QrScannerFragment.getScreen())
                    }
                }, {
                    // A thrown error only shows a dialog here, and the current screen stays as it
                    // is.
                    viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                            if (it.localizedMessage != null) it.localizedMessage else getString(R.string.err_unknown))
                })
        )
    }

    /**
     * If the reservation or its label id is null, no lookup starts and no dialog follows.
     */
    private fun processElsesBooking(model: QrCodeDecodedModel) {
        elsesBookingId = model.extraDataWorkplaceReservation?.id
        bookingFrom = model.extraDataWorkplaceReservation?.dateTimeFrom?.formatIsoDateTime()
        bookingTo = model.extraDataWorkplaceReservation?.dateTimeTo?.formatIsoDateTime()
        elsesLabelId = model.extraDataWorkplaceReservation?.labelId
        elsesLabelId?.let { getElsesName(it) }
    }

    private fun getElsesName(labelId: Long) {
        addDisposable(threadWrapper {
            workplacesBookingManager.getUserById(labelId, WorkplaceBookingRelationshipType.WORKPLACE)
        }.doOnSubscribe { viewState.showProgressBar() }
                .doAfterTerminate { viewState.hideProgressBar() }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        // The name is stored in a field so showElsesBookingDetails can read it
                        // when it builds the message.
                        elsesName = response.value!!.name.checkFieldForNull()
                        showElsesBookingDetails()
                    } else if (response.error is ApiError.AppExtendedError) {
                        viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                                (response.error as ApiError.AppExtendedError).description)
                    } else {
                        // A null error passes a null message to the dialog.
                        viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                                if (response.error != null) response.error!!.displayMessage else null)
                    }
                }, {
                    viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                            if (it.localizedMessage != null) it.localizedMessage else getString(R.string.err_unknown))
                })
        )
    }

    /**
     * The message joins three localized parts with the range and the name, e.g. prefix + "10:00" +
     * pt2 + "12:00" + pt3 + name + ".". A null field becomes the text "null" in the message.
     */
    private fun showElsesBookingDetails() {
        viewState.showInfoDialog(Status.INFO, getString(R.string.workplaces_booking_qr_already_booked),
                getString(R.string.workplaces_booking_qr_elsesBookingDetails) + bookingFrom +
                        getString(R.string.workplaces_booking_qr_elsesBookingDetailsPt2) + bookingTo +
                        getString(R.string.workplaces_booking_qr_elsesBookingDetailsPt3) +
                        elsesName + ".")
        router.replaceScreen(QrScannerFragment.getScreen())
    }

    /**
     * objectData is asserted non-null, so a model without it throws here instead of opening the
     * booking screen.
     */
    private fun processFreeChair(model: QrCodeDecodedModel) {
        scannedChair = model.objectData
        router.replaceScreen(BookingFragment.bookWorkplace(scannedChair!!, false, qrCodeText))
    }

    /**
     * Stores the seat, booking id and range, then fetches the floor name, which the confirm dialog
     * text needs.
     */
    private fun processMyPreBooking(model: QrCodeDecodedModel) {
        scannedChairMapId = model.objectData?.floorMapId
        scannedChairName = model.objectData?.name
        scannedChairBookingId = model.extraDataWorkplaceReservation?.id
        bookingFrom = model.extraDataWorkplaceReservation?.dateTimeFrom?.formatIsoDateTime()
        bookingTo = model.extraDataWorkplaceReservation?.dateTimeTo?.formatIsoDateTime()
        getMapNameForConfirmation()
    }

    /**
     * A null floor map id ends the flow with no dialog and no screen change.
     */
    private fun getMapNameForConfirmation() {
        scannedChairMapId?.let { mapId ->
            addDisposable(threadWrapper {
                workplacesBookingManager.getCachedFloorById(mapId)
            }.doOnSubscribe { viewState.showProgressBar() }
                    .doAfterTerminate { viewState.hideProgressBar() }
                    .subscribe({ floorModel ->
                        if (floorModel != null) {
                            confirmationMapName = floorModel.name
                            // Rebuilt from the localized prefix on each call, so an earlier scan's
                            // text is not appended, e.g. prefix + "Floor 2, A12" + from + "09:00"
                            // + to + "18:00?".
                            confirmationDetails = getString(R.string.workplaces_booking_qr_confirmationDetails) +
                                    "${confirmationMapName}, ${scannedChairName}" +
                                    getString(R.string.workplaces_booking_qr_from) +
                                    "${bookingFrom}" + getString(R.string.workplaces_booking_qr_to) +
                                    "${bookingTo}?"
                            // Only this branch leaves the screen in place; the dialog waits for
                            // the user, and confirmBooking sends the confirmation.
                            viewState.showBookingConfirmDialog(confirmationDetails)
                        } else {
                            viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                                    getString(R.string.workplaces_booking_database_error_message))
                            router.replaceScreen(QrScannerFragment.getScreen())
                        }
                    }, {
                        viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                                if (it.localizedMessage != null) it.localizedMessage else getString(R.string.err_unknown))
                        router.replaceScreen(QrScannerFragment.getScreen())
                    })
            )
        }
    }

    fun confirmBooking() {
        // Both values come from processQrCode's pre-booking path; if either is null, the call does
        // nothing and shows nothing.
        scannedChairBookingId?.let { bookingId ->
            qrCodeText?.let { qrCode ->
                addDisposable(threadWrapper {
                    workplacesBookingManager.confirmBooking(bookingId, qrCode, myTimeZone)
                }.doOnSubscribe { viewState.showProgressBar() }
                        .doAfterTerminate { viewState.hideProgressBar() }
                        .subscribe({ response ->
                            if (response.isSuccessful && response.value != null) {
                                viewState.showInfoDialog(Status.SUCCESS,
                                        getString(R.string.workplaces_booking_qr_scanning_succes_title),
                                        response.value!!)
                                // On success, the user goes to the bookings screen instead of back
                                // to the scanner.
                                router.replaceScreen(WorkplacesBookingFragment.getScreen())
                            } else if (response.error is ApiError.AppExtendedError) {
                                viewState.showInfoDialog(Status.FAILED,
                                        getString(R.string.workplaces_booking_qr_scanning_error_title),
                                        (response.error as ApiError.AppExtendedError).description)
                                router.replaceScreen(QrScannerFragment.getScreen())
                            } else {
                                viewState.showInfoDialog(Status.FAILED,
                                        getString(R.string.workplaces_booking_qr_scanning_error_title),
                                        if (response.error?.displayMessage != null) response.error!!.displayMessage else getString(R.string.err_unknown))
                                router.replaceScreen(QrScannerFragment.getScreen())
                            }
                        }, {
                            viewState.showInfoDialog(Status.FAILED,
                                    getString(R.string.workplaces_booking_qr_scanning_error_title),
                                    if (it.localizedMessage != null) it.localizedMessage else getString(R.string.err_unknown))
                            router.replaceScreen(QrScannerFragment.getScreen())
                        })
                )
            }
        }
    }

    /**
     * An already-confirmed booking leads to the bookings screen, not the scanner.
     */
    private fun warnThatAlreadyConfirmed() {
        viewState.showInfoDialog(Status.INFO,
                getString(R.string.workplaces_booking_qr_already_confirmed_title),
                getString(R.string.workplaces_booking_qr_already_confirmed_message))
        router.replaceScreen(WorkplacesBookingFragment.getScreen())
    }

    /**
     * Only the reservation's workplace id and range are read here; seat and floor names come from
     * the cache in two steps.
     */
    private fun processConcurrentBooking(model: QrCodeDecodedModel) {
        concurrentChairId = model.extraDataWorkplaceReservation?.workplaceId
        bookingFrom = model.extraDataWorkplaceReservation?.dateTimeFrom?.formatIsoDateTime()
        bookingTo = model.extraDataWorkplaceReservation?.dateTimeTo?.formatIsoDateTime()
        // A null workplace id ends the flow without a dialog.
        concurrentChairId?.let { getConcurrentChairName(it) }
    }

    /**
     * Unlike the other lookups, this chain and the next attach no progress callbacks; each branch
     * that ends the flow calls hideProgressBar itself.
     */
    private fun getConcurrentChairName(id: Long) {
        addDisposable(threadWrapper {
            workplacesBookingManager.getCachedWorkplaceById(id)
        }.subscribe({ workplaceModel ->
            if (workplaceModel != null) {
                concurrentChairName = workplaceModel.name
                concurrentBookingMapId = workplaceModel.floorMapId
                // Continues the chain to the floor lookup; a null floor map id stops it silently.
                concurrentBookingMapId?.let { getConcurrentBookingMapName(it) }
            } else {
                viewState.hideProgressBar()
                viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                        getString(R.string.workplaces_booking_database_error_message))
                router.replaceScreen(QrScannerFragment.getScreen())
            }
        }, {
            viewState.hideProgressBar()
            viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                    if (it.localizedMessage != null) it.localizedMessage else
                        getString(R.string.workplaces_booking_database_error_message))
            router.replaceScreen(QrScannerFragment.getScreen())
        })
        )
    }

    private fun getConcurrentBookingMapName(mapId: Long) {
        addDisposable(threadWrapper {
            workplacesBookingManager.getCachedFloorById(mapId)
        }.subscribe({ floorModel ->
            if (floorModel != null) {
                concurrentBookingMapName = floorModel.name
                warnAboutConcurrentBooking()
            } else {
                viewState.hideProgressBar()
                viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                        getString(R.string.workplaces_booking_database_error_message))
                router.replaceScreen(QrScannerFragment.getScreen())
            }
        }, {
            viewState.hideProgressBar()
            viewState.showInfoDialog(Status.FAILED, getString(R.string.error),
                    if (it.localizedMessage != null) it.localizedMessage else
                        getString(R.string.workplaces_booking_database_error_message))
            router.replaceScreen(QrScannerFragment.getScreen())
        }))
    }

    /**
     * Shown with FAILED status although it carries booking details, e.g. prefix + "Floor 2, B7" +
     * from + "09:00" + to + "18:00.".
     */
    private fun warnAboutConcurrentBooking() {
        viewState.hideProgressBar()
        viewState.showInfoDialog(Status.FAILED,
                getString(R.string.workplaces_booking_qr_concurrent_title),
                getString(R.string.workplaces_booking_qr_concurrent_message) +
                        "${concurrentBookingMapName}, ${concurrentChairName}" +
                        getString(R.string.workplaces_booking_qr_from) +
                        "${bookingFrom}" + getString(R.string.workplaces_booking_qr_to) +
                        "${bookingTo}.")
        // After the warning, the user goes to the bookings screen, not back to the scanner.
        router.replaceScreen(WorkplacesBookingFragment.getScreen())
    }

    /**
     * Used for any action type that getType maps to UNKNOWN; the user returns to the scanner to
     * try again.
     */
    private fun warnAboutUnexpectedStatus() {
        viewState.hideProgressBar()
        viewState.showInfoDialog(Status.FAILED,
                getString(R.string.workplaces_booking_qr_scanning_error_title),
                getString(R.string.workplaces_booking_qr_unexpected_status))
        router.replaceScreen(QrScannerFragment.getScreen())
    }
}
