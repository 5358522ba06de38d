/*
 * Describes the common JSON envelope for workplace booking calls, an items list plus items_count.
 * Each nested subclass fixes T to one model, covering workplaces, floors, buildings, rooms,
 * bookings, statuses, labels, decoded QR codes, removed entities, confirmations, parking lots,
 * vehicles and parking reservations. A caller names the subclass as the Gson target and gets typed
 * elements.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.employees_search.ItemsSearchModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.BuildingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.ConfirmationResponseModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.QrCodeDecodedModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.RoomModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.StatusModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects.CustomObjectModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.RemovedEntityModel

/**
 * Sealed, so new element types are added only as nested subclasses here.
 */
sealed class WorkplacesBookingResponse<T> {

    /**
     * Read-only for Kotlin callers and null, not empty, when the key is missing; Gson sets it
     * reflectively.
     */
    @SerializedName("items")
    @Expose
    val items: List<T>? = null

    /**
     * Mutable, unlike items, so callers can overwrite the count after parsing.
     */
    @SerializedName("items_count")
    @Expose
    var itemsCount: Int? = null

    class Workplaces : WorkplacesBookingResponse<WorkplaceModel>()

    class Floors : WorkplacesBookingResponse<FloorModel>()

    class Buildings : WorkplacesBookingResponse<BuildingModel>()

    class CustomObjects : WorkplacesBookingResponse<CustomObjectModel>()

    class Status : WorkplacesBookingResponse<StatusModel>()

    class Labels : WorkplacesBookingResponse<LabelModel>()

    /**
     * Uses the generic item model that the phone book and hazard responses also use.
     */
    class Items : WorkplacesBookingResponse<ItemsSearchModel>()

    class Booking : WorkplacesBookingResponse<BookingModel>()

    class Rooms : WorkplacesBookingResponse<RoomModel>()

    class QRDecoded : WorkplacesBookingResponse<QrCodeDecodedModel>()

    class RemovedEntities : WorkplacesBookingResponse<RemovedEntityModel>()

    class ConfirmationResponse : WorkplacesBookingResponse<ConfirmationResponseModel>()

    class ParkingLots : WorkplacesBookingResponse<ParkingLotModel>()

    class Vehicles : WorkplacesBookingResponse<VehicleModel>()

    class ParkingReservations : WorkplacesBookingResponse<ParkingReservationModel>()

    /**
     * Prints both fields, so logging a response shows every parsed element through the elements'
     * own toString.
     */
    override fun toString(): String {
        return "WorkplacesBookingResponse(itemsCount=$itemsCount, items=$items)"
    }


}
