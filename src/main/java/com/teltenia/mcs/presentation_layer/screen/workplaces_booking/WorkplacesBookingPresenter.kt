/*
 * Drives the workplace and parking booking map through viewState, and listens for show-on-map
 * events from the booking manager. On first attach it opens a booking websocket. The socket's
 * status callback reloads a floor, and its add, update and delete callbacks patch single lots. A
 * floor reload runs as a chain: loadDataByFloorId clears the view, loadUserMe fetches the user
 * once, loadFloors fills floorIds and floorNames, loadFloorById picks the floor, then the image
 * and lots load and updateFloorByCurrentStatus applies cached reservations. The selectedFloorId
 * and isTodayBooking fields, shared by every step, decide which reservations count as actual.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking

import androidx.core.net.toUri
import com.arellomobile.mvp.InjectViewState
import com.davemorrissey.labs.subscaleview.ImageSource
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.RawReservationStatus
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingLot
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LotDataTransferModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.ShowBookingMapListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.domain_layer.utils.workplaces_booking.BookingUtils
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help.BookingHelpFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking.BookingMyFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner.QrScannerFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search.SearchFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.websocket.BookingWebSocket
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The presenter registers itself as a ShowBookingMapListener in onFirstViewAttach and unregisters
 * in onDestroy, so show-on-map events reach it only while it lives.
 */
@InjectViewState
class WorkplacesBookingPresenter : BasePresenter<WorkplacesBookingView>(), ShowBookingMapListener {
    companion object {
        /**
         * Used only when a loaded floor has a null id, so selectedFloorId still gets a value.
         */
        private const val DEFAULT_FLOOR_ID = 1L
        /**
         * The websocket status callback compares floorId to this; on a match it reloads with a
         * null id, which falls back to the first cached floor.
         */
        private const val ERROR_FLOOR_ID = -1L
    }

    /**
     * With this pattern a date prints as the day number plus full month name, e.g. "5 March" in an
     * English locale.
     */
    val dateFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())

    /**
     * Set after lots load; true if any lot on the floor is parking, which hides the labels, search
     * and QR buttons and is passed to the help screen.
     */
    private var isParking = false
    private val bookingManager = workplacesBookingManager

    /**
     * While true, the first switch-day press shows an info dialog instead of switching; the
     * websocket status callback can set it back.
     */
    private var isFirstDayChange = true

    /**
     * Stays 0 until a floor loads; isFloorCorrect and loadFloorByIndex compare against it.
     */
    private var selectedFloorId: Long = 0
    /**
     * Kept index-aligned with floorNames (both filled from the same name-sorted, id-filtered
     * list), so a picker position maps straight to an id.
     */
    private val floorIds = mutableListOf<Long>()

    private val floorNames = mutableListOf<String>()
    /**
     * The setter pushes the value to the view on every assignment, even when it doesn't change.
     */
    private var isTodayBooking = true
        set(value) {
            field = value
            viewState.showTodayLots(value)
        }

    private var isLabelsVisible = true
    /**
     * Cached after the first successful getMe; once set, loadUserMe skips the request and goes
     * straight to loadFloors.
     */
    private var userMe: LabelModel? = null

    /**
     * One-shot action armed by onShowBookingOnMapEvent; updateFloorByCurrentStatus runs it after
     * reservations are applied, and it clears itself first.
     */
    private var onWorkplacesLoad: (() -> Unit)? = null
    private var webSocket: BookingWebSocket? = null
    private var requestsCount = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)

        bookingManager.registerShowBookingListener(this)

        // create() may return null, in which case no handlers are attached and no connection is
        // made; onFirstViewAttach starts no load itself, so the status callback is what triggers a
        // floor load here.
        webSocket = BookingWebSocket.create()?.apply {
            onConnectError {
                viewState.showToast(getString(R.string.workplaces_booking_socket_connect_failed))
            }
        }
        webSocket?.apply {
            // A status message resets the day mode to today, takes the server's first-day flag and
            // reloads the given floor.
            onStatusResponse { isFirstDayChange, floorId ->
                isTodayBooking = true
                // Qualified because the lambda parameter shadows the presenter's field of the same
                // name.
                this@WorkplacesBookingPresenter.isFirstDayChange = isFirstDayChange
                if (floorId != ERROR_FLOOR_ID) {
                    loadDataByFloorId(floorId)
                } else {
                    loadDataByFloorId()
                }
            }
            // A null list of disabled lots is ignored.
            onDisabledLotsUpdate {
                it?.apply {
                    viewState.updateDisabledLots(this)
                }
            }
            onLotAdd {
                when (it) {
                    is WorkplaceReservationModel -> if (isWorkplaceReservationActual(it)) {
                        viewState.addActiveLabel(it)
                        viewState.updateLotStatus(it)
                    }
                    is ParkingReservationModel -> if (isParkingReservationActual(it)) {
                        viewState.updateLotStatus(it)
                    }
                }

            }
            onLotUpdate {
                when (it) {
                    is WorkplaceReservationModel -> if (isWorkplaceReservationActual(it)) viewState.updateLotStatus(
                        it
                    )
                    is ParkingReservationModel -> if (isParkingReservationActual(it)) viewState.updateLotStatus(
                        it
                    )
                }
            }
            // Deletes skip the floor and time checks; the true flag is passed to updateLotStatus
            // for removal.
            onLotDelete {
                if (it is WorkplaceReservationModel) viewState.removeActiveLabel(it)
                viewState.updateLotStatus(it, true)
            }
            // connect() is called only after every handler is attached.
            connect()
        }
    }

    override fun onDestroy() {
        webSocket?.disconnect()
        bookingManager.unregisterShowBookingListener(this)
    }

    /**
     * If the lot has a floorMapId, the day mode is taken from the booking (default today) and that
     * floor reloads; the armed onWorkplacesLoad then opens the right dialog once statuses are
     * applied.
     */
    override fun onShowBookingOnMapEvent(dto: LotDataTransferModel) {
        dto.lot?.floorMapId?.let {
            val booking = dto.booking
            isTodayBooking = booking?.isTodayBooking ?: true
            loadDataByFloorId(it)
        }
        dto.lot?.let { lot ->
            onWorkplacesLoad = {
                onWorkplacesLoad = null
                dto.booking.let { booking ->
                    val rawStatus = booking?.getRawStatus() ?: RawReservationStatus.NEW
                    // currentUserId falls back to -1 when userMe or its id is null.
                    val currentUserId = userMe?.id ?: -1
                    val labelId = booking?.labelId
                    val status =
                            ExtendedReservationStatus.getStatus(currentUserId, labelId, rawStatus)
                    // && binds before ||. Example with user 7: a workplace booking with labelId 7
                    // opens onLotClick, labelId 9 goes to onActiveLabelClick, and any parking
                    // booking opens onLotClick.
                    if (labelId != null && currentUserId == labelId || booking is ParkingReservationModel) {
                        onLotClick(
                                lot, status
                        )
                    } else {
                        when (booking) {
                            is WorkplaceReservationModel -> onActiveLabelClick(booking)
                        }

                    }
                }
            }
        }
    }

    /**
     * position must be a valid index into floorIds; picking the floor already selected does
     * nothing.
     */
    fun loadFloorByIndex(position: Int) {
        if (floorIds[position] != this.selectedFloorId) {
            loadDataByFloorId(floorIds[position])
        }
    }

    /**
     * Shows the error state and reports the failed floor to the manager on the IO thread.
     */
    fun onFloorImageLoadFailed(floor: FloorModel) {
        viewState.showError(getString(R.string.workplaces_booking_floor_load_failed))
        viewState.setProgressVisibility(false)
        viewState.setErrorVisibility(true)
        runOnIoThread { bookingManager.onFloorImageLoadFailed(floor) }
    }

    fun onLotImageLoadFailed(lot: BookingLot) {
        runOnIoThread { bookingManager.onLotImageLoadFailed(lot) }
    }

    fun onFloorsSelectorButtonClick() {
        if (floorIds.isNotEmpty()) {
            // indexOf gives -1 when selectedFloorId isn't in the list (e.g. still 0), so the
            // picker opens at the first floor.
            val index = floorIds.indexOf(selectedFloorId)
            viewState.showFloorPickerDialog(if (index == -1) 0 else index, floorNames)
        } else {
            viewState.showMessage(getString(R.string.wait_for_the_load))
        }
    }

    fun onSearchButtonClick() {
        router.navigateTo(SearchFragment.getScreen())
    }

    fun onMyBookingButtonClick() {
        router.navigateTo(BookingMyFragment.getScreen())
    }

    fun onScanQrButtonClick() {
        router.navigateTo(QrScannerFragment.getScreen())
    }

    fun onLabelsVisibilityButtonClick() {
        isLabelsVisible = !isLabelsVisible
        viewState.setLabelsVisibility(isLabelsVisible)
    }

    fun onHelpButtonClick() {
        router.navigateTo(BookingHelpFragment.getScreen(isParking))
    }

    /**
     * The first press only shows the info dialog and tells the manager; it does not switch days.
     * Later presses switch.
     */
    fun onSwitchDayButtonClick() {
        if (isFirstDayChange) {
            viewState.showDaySwitchInfoDialog()
            bookingManager.onFirstDayChange()
            isFirstDayChange = false
        } else {
            onDaySwitch()
        }
    }

    /**
     * Flipping the day only re-filters cached reservations; the floor and lots are not reloaded.
     */
    fun onDaySwitch() {
        isTodayBooking = !isTodayBooking
        updateFloorByCurrentStatus()
    }

    fun onLotClick(lot: BookingLot, status: ExtendedReservationStatus) {
        // The map zooms to the lot even when it is disabled, before the disabled dialog returns
        // early.
        viewState.zoomToLot(lot)
        if (status == ExtendedReservationStatus.DISABLED) {
            viewState.showInfoDialog(
                getString(R.string.workplace_disabled),
                getString(R.string.workplace_disabled_message),
                InfoDialog.Status.FAILED
            )
            return
        }

        // Lots of any other type get no dialog.
        when (lot) {
            is ParkingLotModel -> viewState.showParkingBookingDialog(
                lot,
                status,
                isTodayBooking,
                lot.complexUiId
            )
            is WorkplaceModel -> viewState.showWorkplaceBookingDialog(
                lot,
                status,
                isTodayBooking,
                lot.complexUiId
            )
        }
    }

    fun onActiveLabelClick(reservation: WorkplaceReservationModel) {
        // Nothing happens without a labelId; without a lot the map only zooms to the label.
        reservation.labelId?.let { labelId ->
            viewState.zoomToLabel(labelId)
            reservation.lot?.let { lot ->
                viewState.showLabelBookingDialog(
                    lot,
                    ExtendedReservationStatus.RESERVED_BY_USER,
                    isTodayBooking,
                    labelId.toString()
                )
            }
        }
    }

    private fun isFloorCorrect(reservation: BookingReservation): Boolean {
        // A reservation with no floorMapId counts as on the current floor. Example: selected 3,
        // reservation floor 5 gives false; null gives true.
        return (reservation.lot?.floorMapId ?: selectedFloorId) == selectedFloorId
    }

    /**
     * Same as the workplace check except for the BookingUtils time rule used.
     */
    private fun isParkingReservationActual(reservation: BookingReservation) =
        isFloorCorrect(reservation) &&
                BookingUtils.isParkingTimeCorrect(
                    isTodayBooking,
                    reservation.dateTimeFrom,
                    reservation.dateTimeTo
                )

    private fun isWorkplaceReservationActual(reservation: BookingReservation) =
        isFloorCorrect(reservation) &&
                BookingUtils.isWorkplaceTimeCorrect(
                    isTodayBooking,
                    reservation.dateTimeFrom,
                    reservation.dateTimeTo
                )

    /**
     * Entry point of the reload chain; a null floorId ends up loading the first cached floor.
     */
    private fun loadDataByFloorId(floorId: Long? = null) {
        viewState.setProgressVisibility(true)

        requestsCount = 0
        viewState.clearData()

        loadUserMe(floorId)
    }

    private fun loadUserMe(id: Long?) {
        if (userMe != null) {
            loadFloors(id)
        } else {
            // The user request hides the floor and shows progress on subscribe; both failure paths
            // end in the error state.
            addDisposable(threadWrapper { bookingManager.getMe() }.doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
                viewState.setFloorVisibility(false)
            }.subscribe({
                val value = it.value
                if (it.isSuccessful && value != null) {
                    userMe = value
                    viewState.setUser(value)
                    // The user id is also handed to the manager.
                    userMe?.id?.let { id -> bookingManager.saveBookingLabelMeId(id) }
                    loadFloors(id)
                } else {
                    viewState.showError(getHandledMessage(it.error))
                    viewState.setProgressVisibility(false)
                    viewState.setErrorVisibility(true)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showError(it.localizedMessage ?: getString(R.string.default_error_message))
                viewState.setErrorVisibility(true)
            }))

        }
    }

    /**
     * Floors come from cache sorted by name; on an empty cache loadAndCacheAllFloors is called and
     * an empty success is passed on, so both lists stay empty for this pass.
     */
    private fun loadFloors(id: Long?) {
        addDisposable(Observable.fromCallable {
            bookingManager.getAllCachedFloors().sortedBy { it.name }
        }.map {
            if (it.isEmpty()) {
                bookingManager.loadAndCacheAllFloors()
                return@map ApiResponse(Response.success(emptyList<FloorModel>()))
            } else {
                return@map ApiResponse(Response.success(it))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val value = response.value
                if (response.isSuccessful && value != null) {
                    floorNames.clear()
                    floorIds.clear()
                    // Floors with a null id are dropped from both lists, keeping names and ids
                    // aligned.
                    val floors = value.filter { it.id != null }
                    floorNames.addAll(floors.map { it.name.orEmpty() })
                    floorIds.addAll(floors.mapNotNull { it.id })
                    loadFloorById(id)
                } else {
                    viewState.showError(getHandledMessage(response.error))
                    viewState.setProgressVisibility(false)
                    viewState.setErrorVisibility(true)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showError(
                    it?.localizedMessage ?: getString(
                        R.string.default_error_message
                    )
                )
                viewState.setErrorVisibility(true)
            })
        )
    }

    /**
     * A floor without mapImageUrl is treated as a load failure; otherwise the image load starts
     * and selection proceeds.
     */
    private fun loadFloorById(id: Long?) {
        addDisposable(
            threadWrapper {
                ApiResponse(Response.success(getCachedFloorById(id)))
            }.subscribe({ response ->
                val value = response.value
                if (response.isSuccessful && value != null) {
                    if (value.mapImageUrl != null) {
                        loadFloorImage(value)
                        // selectedFloorId must be set before loadLotsByFloorId, since the lot
                        // lookup and the reservation floor filter read it.
                        this.selectedFloorId = value.id ?: DEFAULT_FLOOR_ID
                        loadLotsByFloorId(this.selectedFloorId)
                        bookingManager.setLastOpenedFloorId(this.selectedFloorId)
                    } else {
                        viewState.showError(getString(R.string.workplaces_booking_floor_load_failed))
                        viewState.setProgressVisibility(false)
                        viewState.setErrorVisibility(true)
                    }
                }
                // Separate check for a failed response or a null floor.
                if (!response.isSuccessful || value == null) {
                    viewState.setProgressVisibility(false)
                    viewState.showError(
                        response.error?.localizedMessage ?: getString(
                            R.string.workplaces_booking_floor_load_failed
                        )
                    )
                    viewState.setErrorVisibility(true)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showError(
                    it?.localizedMessage ?: getString(
                        R.string.workplaces_booking_floor_load_failed
                    )
                )
                viewState.setErrorVisibility(true)
            })
        )
    }

    private fun getCachedFloorById(id: Long?): FloorModel {
        // A null id means the first cached floor.
        return if (id == null) bookingManager.getFirstCachedFloor() else bookingManager.getCachedFloorById(
            id
        )
    }

    private fun loadFloorImage(floor: FloorModel) {
        addDisposable(
            threadWrapper {
                // The relative mapImageUrl is appended to a fixed API base before the file is
                // fetched and cached.
                photoManager.loadAndCacheFile("https://api.example/apiv2${floor.mapImageUrl}")
            }.subscribe({
                val value = it.value
                if (it.isSuccessful && value != null) {
                    // The cached file path becomes a uri that the map view can show as an
                    // ImageSource.
                    val uri = value.toUri()
                    val source = ImageSource.uri(uri)
                    viewState.showFloor(source, floor)
                    viewState.setFloorVisibility(true)
                    viewState.setProgressVisibility(false)
                } else {
                    viewState.setProgressVisibility(false)
                    onFloorImageLoadFailed(floor)
                    viewState.showError(it.error?.localizedMessage ?: getString(R.string.default_error_message))
                }
            }, {
                viewState.setProgressVisibility(false)
                onFloorImageLoadFailed(floor)
                viewState.showError(
                    it.localizedMessage ?: getString(R.string.default_error_message)
                )
            })
        )
    }

    /**
     * A null floorId falls back to selectedFloorId; if that floor has no cached lots, all lots are
     * loaded and cached, then the floor is read again.
     */
    private fun loadLotsByFloorId(floorId: Long?) {
        addDisposable(
            Observable.fromCallable {
                bookingManager.getCachedLotsByFloorId(floorId ?: this.selectedFloorId)
            }
                .map {
                    if (it.isEmpty()) {
                        bookingManager.loadAndCacheAllLots()
                        bookingManager.getCachedLotsByFloorId(floorId ?: this.selectedFloorId)
                    } else {
                        it
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A single parking lot marks the whole floor as parking.
                    this.isParking = it.count { lot -> lot is ParkingLotModel } > 0
                    viewState.setLabelsButtonVisibility(!this.isParking)
                    viewState.setSearchButtonVisibility(!this.isParking)
                    viewState.setQrButtonVisibility(!this.isParking)

                    viewState.showLots(it)
                    // Lots are drawn first, then their reservation statuses are applied on top.
                    updateFloorByCurrentStatus()
                }, {
                    viewState.showError(
                        it.localizedMessage ?: getString(
                            R.string.default_error_message
                        )
                    )
                })
        )
    }

    /**
     * Issues two separate requests: cached reservations, filtered to the selected floor and day
     * mode (other reservation types are dropped), and cached disabled lots.
     */
    private fun updateFloorByCurrentStatus() {
        addDisposable(
            threadWrapper { bookingManager.getCachedLotsReservations() }.subscribe({ reservations ->
                val filteredReservations = reservations.filter { reservation ->
                    when (reservation) {
                        is WorkplaceReservationModel -> isWorkplaceReservationActual(reservation)
                        is ParkingReservationModel -> isParkingReservationActual(reservation)
                        else -> false
                    }
                }
                viewState.showActiveLabels(filteredReservations.filterIsInstance<WorkplaceReservationModel>())
                viewState.updateLotsStatus(filteredReservations)
                // Runs any pending show-on-map action now that statuses are in place.
                onWorkplacesLoad?.invoke()
            }, { viewState.showError(it.message ?: getString(R.string.default_error_message)) })
        )

        // Disabled lots are pushed unfiltered, independent of the reservation request.
        addDisposable(
            threadWrapper { bookingManager.getCachedDisabledLots() }.subscribe({ viewState.updateDisabledLots(it) }
            ) { viewState.showError(it.message ?: getString(R.string.default_error_message)) })
    }
}
