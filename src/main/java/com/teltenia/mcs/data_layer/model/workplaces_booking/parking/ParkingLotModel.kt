/*
 * ParkingLotModel holds one parking space: Gson fills it from JSON under the keys named by the
 * companion constants, and Android passes it between components as a Parcelable. The BookingLot
 * members it overrides (position, size, floor map, image URLs, name, code, timestamps) let it be
 * handled alongside other bookable lots, while the rest are parking-specific. writeToParcel and
 * CREATOR.createFromParcel form one round trip: the fields are written and read back in the same
 * fixed order, so any added, removed or reordered field must change both together.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingLot

/**
 * Every constructor parameter has a default, so a model built in code with only some values gets
 * null, an empty group list or isImageLoaded true for the rest.
 */
data class ParkingLotModel(

    @Expose
    @SerializedName(ID)
    val id: Long? = null,

    @Expose
    @SerializedName(X)
    override val x: Int? = null,

    @Expose
    @SerializedName(Y)
    override val y: Int? = null,

    @Expose
    @SerializedName(PARKING_LOT_GROUPS)
    val parkingLotGroups: List<String> = emptyList(),

    @Expose
    @SerializedName(FLOOR_MAP_ID)
    override val floorMapId: Long? = null,

    @Expose
    @SerializedName(IMAGE_FREE_URL)
    override val imageFreeUrl: String? = null,

    @Expose
    @SerializedName(IMAGE_RESERVED_BY_ME_URL)
    override val imageReservedByMeUrl: String? = null,

    @Expose
    @SerializedName(DESCRIPTION)
    val description: String? = null,

    @Expose
    @SerializedName(IMAGE_DISABLED_URL)
    override val imageDisabledUrl: String? = null,

    @Expose
    @SerializedName(RESERVATION_CONFIRMATION_METHOD)
    val reservationConfirmationMethod: String? = null,

    @Expose
    @SerializedName(IMAGE_RESERVED_BY_USER_URL)
    override val imageReservedByUserUrl: String? = null,

    @Expose
    @SerializedName(PATH_FINDER_GRAPH_VERTEX_ID)
    val pathfinderGraphVertexId: Long? = null,

    @Expose
    @SerializedName(AREA_ID)
    val areaId: Long? = null,

    @Expose
    @SerializedName(UNIQUE_CODE)
    override val uniqueCode: String? = null,

    @Expose
    @SerializedName(IMAGE_RESERVED_BY_ME_NOT_CONFIRMED_URL)
    override val imageReservedByMeNotConfirmedUrl: String? = null,

    @Expose
    @SerializedName(NAME)
    override val name: String? = null,

    @Expose
    @SerializedName(WIDTH)
    override val width: Int? = null,

    @Expose
    @SerializedName(RESERVATION_APPROVAL_TYPE)
    val reservationApprovalType: String? = null,

    @Expose
    @SerializedName(HEIGHT)
    override val height: Int? = null,

    @Expose
    @SerializedName(CREATED_AT)
    override val createdAt: String? = null,

    @Expose
    @SerializedName(UPDATED_AT)
    override val updatedAt: String? = null,

    val isImageLoaded: Boolean = true,

    @Expose
    @SerializedName(PARKING_RESERVATIONS)
    val parkingLotsReservations: List<ParkingReservationModel>? = null
) : BookingLot, Parcelable {

    // Prefixes the id to make a key that sets parking lots apart from other BookingLot kinds. For
    // example, id 42 gives "parking-42", and a null id gives "parking-null".
    override val complexUiId: String
        get() = "parking-$id"

    companion object {
        const val TABLE_NAME = "parkingLots"

        const val ID = "id"
        const val X = "x"
        const val Y = "y"
        const val PARKING_LOT_GROUPS = "parkingLotGroups"
        const val FLOOR_MAP_ID = "floorMapId"
        const val IMAGE_FREE_URL = "imageFreeUrl"
        const val IMAGE_RESERVED_BY_ME_URL = "imageReservedByMeUrl"
        const val DESCRIPTION = "description"
        const val IMAGE_DISABLED_URL = "imageDisabledUrl"
        const val RESERVATION_CONFIRMATION_METHOD = "reservationConfirmationMethod"
        const val IMAGE_RESERVED_BY_USER_URL = "imageReservedByUserUrl"
        const val PATH_FINDER_GRAPH_VERTEX_ID = "pathfinderGraphVertexId"
        const val AREA_ID = "areaId"
        const val UNIQUE_CODE = "uniqueCode"
        const val IMAGE_RESERVED_BY_ME_NOT_CONFIRMED_URL = "imageReservedByMeNotConfirmedUrl"
        const val NAME = "name"
        const val WIDTH = "width"
        const val RESERVATION_APPROVAL_TYPE = "reservationApprovalType"
        const val HEIGHT = "height"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        const val IS_IMAGE_LOADED = "isImageLoaded"
        const val PARKING_RESERVATIONS = "parkingLotsReservations"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingLotModel> {
            // The arguments follow writeToParcel's order exactly. Boxed numbers come back through
            // readValue, so a written null stays null, and "as?" turns a value of the wrong type
            // into null. A null string list becomes an empty list, and any non-zero byte reads as
            // true.
            override fun createFromParcel(parcel: Parcel) = ParkingLotModel(
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.createStringArrayList() ?: emptyList(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readString(),
                parcel.readByte() != 0.toByte(),
                parcel.createTypedArrayList(ParkingReservationModel.CREATOR)
            )

            // Supplies an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            override fun newArray(size: Int): Array<ParkingLotModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Boxed Long and Int fields go through writeValue, which stores a type tag with each value so
    // null can be told apart from zero on reading; strings go through writeString, which also
    // accepts null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(x)
        parcel.writeValue(y)
        parcel.writeStringList(parkingLotGroups)
        parcel.writeValue(floorMapId)
        parcel.writeString(imageFreeUrl)
        parcel.writeString(imageReservedByMeUrl)
        parcel.writeString(description)
        parcel.writeString(imageDisabledUrl)
        parcel.writeString(reservationConfirmationMethod)
        parcel.writeString(imageReservedByUserUrl)
        parcel.writeValue(pathfinderGraphVertexId)
        parcel.writeValue(areaId)
        parcel.writeString(uniqueCode)
        parcel.writeString(imageReservedByMeNotConfirmedUrl)
        parcel.writeString(name)
        parcel.writeValue(width)
        parcel.writeString(reservationApprovalType)
        parcel.writeValue(height)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Parcel has no boolean writer used here, so the flag is stored as 1 or 0 and decoded by
        // comparison with zero in createFromParcel.
        parcel.writeByte(if (isImageLoaded) 1 else 0)
        // A null reservation list is written as a negative count, which createTypedArrayList reads
        // back as null rather than an empty list.
        parcel.writeTypedList(parkingLotsReservations)
    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }
}
