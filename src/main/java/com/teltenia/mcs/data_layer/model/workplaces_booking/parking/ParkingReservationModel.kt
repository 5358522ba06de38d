/*
 * Holds one parking reservation that Gson fills from JSON keys named by the companion constants,
 * and exposes it through BookingReservation. Parcelable is written by hand: writeToParcel emits
 * all twelve constructor properties in constructor order, and CREATOR reads them back by position
 * in that same order, so both lists must change together. Nullable Long fields go through
 * writeValue/readValue so that null survives the round trip, while the nested lot, vehicle and
 * label objects are written as Parcelables. isTodayParking passes the raw from/to strings to
 * DateRange for the date check.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.extension.DateRange
import com.teltenia.mcs.extension.isToday

data class ParkingReservationModel(
    @Expose
    @SerializedName(ParkingReservationModel.DATE_TIME_FROM)
    override val dateTimeFrom: String? = null,

    @Expose
    @SerializedName(ParkingReservationModel.DATE_TIME_CREATED)
    override val dateTimeCreated: String? = null,

    @Expose
    @SerializedName(ParkingReservationModel.PARKING_LOT_ID)
    override val lotId: Long? = null,

    @Expose
    @SerializedName(ParkingReservationModel.DATE_TIME_APPROVED)
    val dateTimeApproved: String? = null,

    @Expose
    @SerializedName(ParkingReservationModel.DATE_TIME_TO)
    override val dateTimeTo: String? = null,

    @Expose
    @SerializedName(ParkingReservationModel.STATUS)
    override val status: String? = null,

    @Expose
    @SerializedName(ParkingReservationModel.ID)
    override val id: Long? = null,

    @Expose
    @SerializedName(ParkingReservationModel.PARKING_LOT)
    override val lot: ParkingLotModel? = null,

    @Expose
    @SerializedName(ParkingReservationModel.VEHICLE)
    val vehicle: VehicleModel? = null,

    @Expose
    @SerializedName(ParkingReservationModel.LABEL_ID)
    override val labelId: Long? = null,

    @Expose
    @SerializedName(ParkingReservationModel.LABEL_DATA)
    val labelData: LabelModel? = null,

    @Expose
    @SerializedName(ParkingReservationModel.RESULT_SUCCESS)
    val resultSuccess: String? = null

) : BookingReservation, Parcelable {

    /**
     * Prefixes the lot id with "parking-", so lotId 42 gives "parking-42"; a null lotId gives
     * "parking-null", because string templates print null as text.
     */
    override val complexLotUiId: String get() = "parking-$lotId"

    /**
     * The answer comes entirely from DateRange.isToday on the unparsed from/to strings; this class
     * does no date parsing of its own.
     */
    fun isTodayParking() = DateRange(dateTimeFrom, dateTimeTo).isToday

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTimeFrom)
        parcel.writeString(dateTimeCreated)
        // writeValue writes a type tag before the value, so a null Long can be told apart on
        // reading; writeLong could not carry null.
        parcel.writeValue(lotId)
        parcel.writeString(dateTimeApproved)
        parcel.writeString(dateTimeTo)
        parcel.writeString(status)
        parcel.writeValue(id)
        // Nested objects are written with their own writeToParcel, so the layout of
        // ParkingLotModel, VehicleModel and LabelModel becomes part of this parcel's byte order.
        parcel.writeParcelable(lot, flags)
        parcel.writeParcelable(vehicle, flags)
        parcel.writeValue(labelId)
        parcel.writeParcelable(labelData, flags)
        parcel.writeString(resultSuccess)
    }

    /**
     * Returns 0 because none of the written contents is flagged as holding file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "parkingReservations"
        const val DATE_TIME_FROM = "dateTimeFrom"
        const val DATE_TIME_CREATED = "dateTimeCreated"
        const val PARKING_LOT_ID = "parkingLotId"
        const val DATE_TIME_APPROVED = "dateTimeApproved"
        const val DATE_TIME_TO = "dateTimeTo"
        const val STATUS = "status"
        const val LABEL_DATA = "labelData"
        const val LABEL_ID = "labelId"
        const val VEHICLE = "vehicle"
        const val PARKING_LOT = "parkingLot"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val ID = "id"
        /**
         * This key is upper case, unlike the camel-case keys above, and Gson matches it only with
         * that exact spelling.
         */
        const val RESULT_SUCCESS = "RESULT_SUCCESS"

        @JvmField
        val CREATOR: Parcelable.Creator<ParkingReservationModel> = object : Parcelable.Creator<ParkingReservationModel> {
            override fun createFromParcel(parcel: Parcel): ParkingReservationModel {
                // Arguments are positional and must follow the write order exactly; swapping two
                // String slots, such as dateTimeFrom and dateTimeTo, would still compile but would
                // silently mix up the values. The as? Long casts turn a null readValue result back
                // into null.
                return ParkingReservationModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Long::class.java.classLoader) as? Long,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Long::class.java.classLoader) as? Long,
                    parcel.readParcelable(ParkingLotModel::class.java.classLoader),
                    parcel.readParcelable(VehicleModel::class.java.classLoader),
                    parcel.readValue(Long::class.java.classLoader) as? Long,
                    parcel.readParcelable(LabelModel::class.java.classLoader),
                    parcel.readString()
                )
            }

            // Used when the framework unparcels arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<ParkingReservationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
