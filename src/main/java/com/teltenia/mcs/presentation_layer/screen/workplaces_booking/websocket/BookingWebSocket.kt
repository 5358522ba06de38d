/*
 * Declares a live booking feed as callback registrations plus connect and disconnect, with the
 * server address, socket path, transport name and event keys held as constants in the companion.
 * Each onX method takes a handler for one kind of server message: reservation changes, status
 * responses, active labels, disabled lots or settings. Instances come from create.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.websocket

import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel

interface BookingWebSocket {
    fun connect()
    fun onConnectError(callback: () -> Unit)

    fun onLotAdd(callback: (BookingReservation) -> Unit)
    fun onLotUpdate(callback: (BookingReservation) -> Unit)
    fun onLotDelete(callback: (BookingReservation) -> Unit)
    fun onStatusResponse(callback: (Boolean, Long) -> Unit)
    fun onActiveLabelAdd(callback: (LiveDataActiveLabelModel) -> Unit)
    fun onActiveLabelDelete(callback: (LiveDataActiveLabelModel) -> Unit)
    /**
     * The handler gets a nullable list, so it must cope with null as well as an empty list.
     */
    fun onDisabledLotsUpdate(callback: (List<String>?) -> Unit)
    fun onBookingSettingsUpdate(callback: (BookingSettingsModel) -> Unit)

    fun disconnect()

    companion object {
        const val URI = "https://booking.example/apiv2/booking"
        const val PATH = "/apiv2/socket.io/"
        const val TRANSPORT = "websocket"

        // Workplace and parking changes have separate event names, while the interface offers one
        // set of lot handlers taking BookingReservation.
        const val WORKPLACE_ADD_EVENT_KEY = "onWorkplaceReservedAdd"
        const val WORKPLACE_UPDATED_EVENT_KEY = "onWorkplaceReservedUpdate"
        const val WORKPLACE_DELETE_EVENT_KEY = "onWorkplaceReservedDelete"

        const val PARKING_ADD_EVENT_KEY = "onParkingLotReservedAdd"
        const val PARKING_UPDATED_EVENT_KEY = "onParkingLotReservedUpdate"
        const val PARKING_DELETE_EVENT_KEY = "onParkingReservedDelete"

        const val ACTIVE_LABEL_ADD_EVENT_KEY = "onActiveLabelsAdd"
        const val ACTIVE_LABEL_DELETE_EVENT_KEY = "onActiveLabelsDelete"

        const val DISABLED_WORKPLACES_EVENT_KEY = "onUserDisableWorkplacesUpdate"
        const val DISABLED_PARKINGS_EVENT_KEY = "onDisableParkingLotsUpdate"

        const val SETTINGS_EVENT_KEY = "onSettingsUpdate"

        const val ON_STATUS_RESPONSE_EVENT_KEY = "onStatusResponse"

        // Builds a new BookingWebSocketImpl on every call, so no instance is shared.
        fun create(): BookingWebSocket {
            return BookingWebSocketImpl()
        }
    }
}
