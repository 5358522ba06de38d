/*
 * Holds one decoded status response, which Gson fills from JSON through the @SerializedName keys:
 * flags, counters, disabled workplace and parking IDs, reservation and label lists, and booking
 * settings. Every property is nullable and defaults to null, so a key missing from the JSON leaves
 * its property null, and readers must check for null rather than expect empty lists.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataCustomObjectStateModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel

/**
 * The JSON key comes from each annotation, not the property name, so several properties differ
 * from their keys (for example "parkingLotsDisabledIds" fills disabledParkingsIds, and "settings"
 * fills bookingSettings). A property can be renamed without breaking parsing, but changing a key
 * string does break it. The List<Any> properties get Gson's generic values, such as maps, strings,
 * Doubles or Booleans, not typed models.
 */
data class StatusModel (
    @SerializedName("isExceptionHappened")
    @Expose
    val isExceptionHappened: Boolean? = null,

    @SerializedName("arrayLiveDataBusyRooms")
    @Expose
    val arrayLiveDataBusyRooms: List<Any>? = null,

    @SerializedName("arrayLiveDataServiceDeskOpenRequests")
    @Expose
    val arrayLiveDataServiceDeskOpenRequests: List<Any>? = null,

    @SerializedName("liveDataUserMessagesDeliveredCount")
    @Expose
    val liveDataUserMessagesDeliveredCount: Int? = null,

    @SerializedName("RESULT_SUCCESS")
    @Expose
    val resultSuccess: String? = null,

    @SerializedName("smartOfficeVersion")
    @Expose
    val smartOfficeVersion: Int? = null,

    @SerializedName("disabledWorkplacesIds")
    @Expose
    val disabledWorkplacesIds: List<Long>? = null,

    @SerializedName("parkingLotsDisabledIds")
    @Expose
    val disabledParkingsIds: List<Long>? = null,

    @SerializedName("arrayLiveDataNewUserMessages")
    @Expose
    val arrayLiveDataNewUserMessages: List<Any>? = null,

    @SerializedName("arrayLiveDataCustomObjectsStates")
    @Expose
    val arrayLiveDataCustomObjectsStates: List<LiveDataCustomObjectStateModel>? = null,

    @SerializedName("arrayLiveDataActiveLabels")
    @Expose
    val arrayLiveDataActiveLabels: List<LiveDataActiveLabelModel>? = null,

    @SerializedName("arrayLiveDataReservedWorkplaces")
    @Expose
    val arrayLiveDataReservedWorkplaces: List<WorkplaceReservationModel>? = null,

    @SerializedName("arrayLiveDataReservedParkingLots")
    @Expose
    val arrayLiveDataReservedParkings: List<ParkingReservationModel>? = null,

    @SerializedName("arrayEntityStatus")
    @Expose
    val arrayEntityStatus: List<EntityStatusModel>? = null,

    @SerializedName("settings")
    @Expose
    val bookingSettings: BookingSettingsModel? = null
)
