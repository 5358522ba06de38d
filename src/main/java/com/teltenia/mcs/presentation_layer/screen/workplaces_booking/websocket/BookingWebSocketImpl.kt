/*
 * Connects socket.io booking events to the local booking manager and to UI callbacks. The init
 * block configures the shared socket manager once with the user's access token, and connect and
 * disconnect drive it after that. Each onX method registers handlers by event name. Every typed
 * handler runs a manager write on the IO scheduler through threadWrapper, then calls the caller's
 * callback on the main thread. Each of those subscriptions is tracked in trackedDisposables and
 * compositeDisposable, so disconnect can cancel deliveries that are still pending.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.websocket

import android.util.Log
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.DisabledWorkplaceUpdateModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.StatusModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.DisabledParkingUpdateModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BookingWebSocketImpl : BookingWebSocket {

    /**
     * Every typed handler writes the received model here before the matching UI callback fires.
     */
    internal val bookingManager = App.appComponent.workplacesBookingManager
    private val userManager = App.appComponent.userManager
    private val webSocket = App.appComponent.webSocketIOManager
    private val compositeDisposable = CompositeDisposable()


    init {
        // The access token is read only once, at construction, so this instance keeps using
        // whatever token was present then, including null.
        webSocket.init(
            "/apiv2/socket.io/",
            "websocket",
            "https://booking.example/apiv2/booking",
            userManager.oauthToken?.accessToken
        )
    }

    override fun connect() {
        webSocket.connect()
    }

    override fun disconnect() {
        // Clearing first cancels pending main-thread deliveries, so no callback fires for events
        // whose write had not finished before the disconnect.
        clearDisposables()
        webSocket.disconnect()
    }

    override fun onConnectError(callback: () -> Unit) {
        // This is the one handler that skips threadWrapper, so the callback runs on whichever
        // thread webSocket delivers the event.
        webSocket.onEvent("connect_error") {
            callback()
        }
    }

    override fun onStatusResponse(callback: (Boolean, Long) -> Unit) {
        // The status is saved first, and both values are then read inside the same background
        // callable, so they reflect the status just stored. The anonymous object carries the two
        // values to the main thread without a named type. threadWrapper swallows errors from the
        // manager calls, so this error lambda only logs exceptions thrown by the callback itself.
        webSocket.onEvent(StatusModel::class.java, ON_STATUS_RESPONSE) { status: StatusModel ->
            threadWrapper {
                bookingManager.saveStatus(status)
                object {
                    val isFirstDayChange = bookingManager.isFirstDayChange()
                    val lastOpenedFloorId = bookingManager.getLastOpenedFloorId()
                }
            }.subscribe(
                { callback(it.isFirstDayChange, it.lastOpenedFloorId) },
                { e -> Log.e(ON_STATUS_RESPONSE, "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * The callback gets the incoming settings object itself, not anything returned by
     * saveBookingSettings. The log tag is ON_BOOKING_SETTINGS_UPDATE rather than the event name.
     */
    override fun onBookingSettingsUpdate(callback: (BookingSettingsModel) -> Unit) {

        webSocket.onEvent(
            BookingSettingsModel::class.java,
            ON_SETTINGS_UPDATE
        ) { settings: BookingSettingsModel ->
            threadWrapper { bookingManager.saveBookingSettings(settings) }
                .subscribe(
                    { callback(settings) },
                    { e -> Log.e(ON_BOOKING_SETTINGS_UPDATE, "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * Workplace and parking update events both feed the same callback as a BookingReservation, so
     * the caller has to tell them apart by their runtime type.
     */
    override fun onLotUpdate(callback: (BookingReservation) -> Unit) {

        webSocket.onEvent(
            WorkplaceReservationModel::class.java,
            ON_WORKPLACE_RESERVED_UPDATE
        ) { reservation: WorkplaceReservationModel ->
            threadWrapper { bookingManager.updateReservation(reservation) }
                .subscribe(
                    { callback(reservation) },
                    { e -> Log.e("onLotUpdate", "Error: ${e.message}") })
                .also(::addDisposable)
        }
        // Parking updates go to a separate manager method but keep the same threading and disposal
        // path as workplaces.
        webSocket.onEvent(
            ParkingReservationModel::class.java,
            ON_PARKING_LOT_RESERVED_UPDATE
        ) { reservation: ParkingReservationModel ->
            threadWrapper {
                bookingManager.updateParkingReservation(reservation)
            }
                .subscribe(
                    { callback(reservation) },
                    { e -> Log.e("onLotUpdate", "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * Adds persist through the same update methods as onLotUpdate; only the event name and the log
     * tag differ.
     */
    override fun onLotAdd(callback: (BookingReservation) -> Unit) {

        webSocket.onEvent(
            WorkplaceReservationModel::class.java,
            ON_WORKPLACE_RESERVED_ADD
        ) { reservation: WorkplaceReservationModel ->
            threadWrapper {
                bookingManager.updateReservation(reservation)
            }.subscribe(
                { callback(reservation) },
                { e -> Log.e("onLotAdd", "Error: ${e.message}") })
                .also(::addDisposable)
        }
        webSocket.onEvent(
            ParkingReservationModel::class.java,
            ON_PARKING_LOT_RESERVED_ADD
        ) { reservation: ParkingReservationModel ->
            threadWrapper {
                bookingManager.updateParkingReservation(reservation)
            }
                .subscribe(
                    { callback(reservation) },
                    { e -> Log.e("onLotAdd", "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * Deletions remove the reservation from the manager before the callback runs, so the UI sees
     * state that is already updated.
     */
    override fun onLotDelete(callback: (BookingReservation) -> Unit) {

        webSocket.onEvent(
            WorkplaceReservationModel::class.java,
            ON_WORKPLACE_RESERVED_DELETE
        ) { reservation: WorkplaceReservationModel ->
            threadWrapper {
                bookingManager.removeReservation(reservation)
            }
                .subscribe(
                    { callback(reservation) },
                    { e -> Log.e("onLotDelete", "Error: ${e.message}") })
                .also(::addDisposable)
        }
        webSocket.onEvent(
            ParkingReservationModel::class.java,
            ON_PARKING_RESERVED_DELETE
        ) { reservation: ParkingReservationModel ->
            threadWrapper {
                bookingManager.removeParkingReservation(reservation)
            }
                .subscribe(
                    { callback(reservation) },
                    { e -> Log.e("onLotDelete", "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * The manager stores the raw ids, and the callback gets them prefixed by kind. For example,
     * workplace ids 3 and 7 arrive as "workplace-3" and "workplace-7". A null id list is saved as
     * null and passed to the callback as null.
     */
    override fun onDisabledLotsUpdate(callback: (List<String>?) -> Unit) {
        webSocket.onEvent(
            DisabledWorkplaceUpdateModel::class.java,
            ON_USER_DISABLE_WORKPLACES_UPDATE
        ) { status: DisabledWorkplaceUpdateModel ->
            threadWrapper {
                bookingManager.saveDisabledWorkplaces(status.workplacesDisabledIds)
            }
                .subscribe(
                    { callback(status.workplacesDisabledIds?.map { "workplace-$it" }) },
                    { e -> Log.e("onDisabledLotsUpdate", "Error: ${e.message}") })
                .also(::addDisposable)
        }
        // The "parking-" prefix lets the single callback tell parking ids apart from workplace
        // ids.
        webSocket.onEvent(
            DisabledParkingUpdateModel::class.java,
            ON_DISABLE_PARKING_LOTS_UPDATE
        ) { status: DisabledParkingUpdateModel ->
            threadWrapper {
                bookingManager.saveDisabledParkings(status.parkingsDisabledIds)
            }
                .subscribe(
                    { callback(status.parkingsDisabledIds?.map { "parking-$it" }) },
                    { e -> Log.e("onDisabledLotsUpdate", "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * The callback receives the same model instance that was saved.
     */
    override fun onActiveLabelAdd(callback: (LiveDataActiveLabelModel) -> Unit) {
        webSocket.onEvent(
            LiveDataActiveLabelModel::class.java,
            ON_ACTIVE_LABELS_ADD
        ) { activeLabelLiveData: LiveDataActiveLabelModel ->
            threadWrapper { bookingManager.saveActiveLabel(activeLabelLiveData) }
                .subscribe(
                    { callback(activeLabelLiveData) },
                    { e -> Log.e("onActiveLabelAdd", "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * Removal mirrors onActiveLabelAdd, with removeActiveLabel instead of saveActiveLabel.
     */
    override fun onActiveLabelDelete(callback: (LiveDataActiveLabelModel) -> Unit) {
        webSocket.onEvent(
            LiveDataActiveLabelModel::class.java,
            ON_ACTIVE_LABELS_DELETE
        ) { activeLabelLiveData: LiveDataActiveLabelModel ->
            threadWrapper {
                bookingManager.removeActiveLabel(activeLabelLiveData)
            }
                .subscribe(
                    { callback(activeLabelLiveData) },
                    { e -> Log.e("onActiveLabelDelete", "Error: ${e.message}") })
                .also(::addDisposable)
        }
    }

    /**
     * Every received event adds one subscription here. Finished ones are dropped from the
     * composite the next time a subscription is added, or when clearDisposables runs.
     */
    private val trackedDisposables = mutableSetOf<Disposable>()

    /**
     * The lock is needed because socket handlers can call this from several threads at once. An
     * RxJava lambda observer reports isDisposed as true once it completes or errors. Each call
     * therefore prunes finished subscriptions first. For example, with three tracked and two
     * already done, those two are dropped, leaving one old subscription plus the new one.
     */
    private fun addDisposable(disposable: Disposable) {
        synchronized(trackedDisposables) {
            // delete takes a subscription out of the composite without disposing it again. The
            // subscription has already finished, so only its reference is released.
            trackedDisposables.removeAll { d ->
                d.isDisposed.also { finished -> if (finished) compositeDisposable.delete(d) }
            }
            trackedDisposables.add(disposable)
            compositeDisposable.add(disposable)
        }
    }

    /**
     * clear disposes everything but leaves the composite usable, unlike dispose. Handlers that
     * fire after a reconnect can still add their subscriptions.
     */
    private fun clearDisposables() {
        synchronized(trackedDisposables) {
            trackedDisposables.clear()
            compositeDisposable.clear()
        }
    }

    // Runs func on the given scheduler and emits on the main thread; errors are logged and end the stream silently.
    private fun <T> threadWrapper(scheduler: Scheduler = Schedulers.io(), func: () -> T): Observable<T> =
        Observable.fromCallable(func)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e -> Log.e("threadWrapper", "Error: ${e.message}") }
            .onErrorResumeNext(Observable.empty())

    /**
     * These strings must match the server's event names exactly. ON_BOOKING_SETTINGS_UPDATE is
     * only used as a log tag, never as a subscribed event.
     */
    private companion object {
        const val ON_STATUS_RESPONSE = "onStatusResponse"
        const val ON_SETTINGS_UPDATE = "onSettingsUpdate"
        const val ON_BOOKING_SETTINGS_UPDATE = "onBookingSettingsUpdate"
        const val ON_WORKPLACE_RESERVED_UPDATE = "onWorkplaceReservedUpdate"
        const val ON_PARKING_LOT_RESERVED_UPDATE = "onParkingLotReservedUpdate"
        const val ON_WORKPLACE_RESERVED_ADD = "onWorkplaceReservedAdd"
        const val ON_PARKING_LOT_RESERVED_ADD = "onParkingLotReservedAdd"
        const val ON_WORKPLACE_RESERVED_DELETE = "onWorkplaceReservedDelete"
        const val ON_PARKING_RESERVED_DELETE = "onParkingReservedDelete"
        const val ON_USER_DISABLE_WORKPLACES_UPDATE = "onUserDisableWorkplacesUpdate"
        const val ON_DISABLE_PARKING_LOTS_UPDATE = "onDisableParkingLotsUpdate"
        const val ON_ACTIVE_LABELS_ADD = "onActiveLabelsAdd"
        const val ON_ACTIVE_LABELS_DELETE = "onActiveLabelsDelete"
    }
}
