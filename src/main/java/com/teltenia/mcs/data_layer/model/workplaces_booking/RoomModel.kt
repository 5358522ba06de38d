/*
 * Describes a room as a Gson-mapped record that can also be passed between Android components as a
 * Parcelable. The JSON keys come from the companion constants, so each key string is shared by the
 * annotation and by any code that reads those constants. writeToParcel writes the nineteen
 * properties in declaration order. CREATOR rebuilds a RoomModel by reading them back in that same
 * order and passing them positionally to the constructor. Every property is nullable, and the
 * parcel calls chosen keep nulls intact across the round trip.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoomModel(
    @Expose
    @SerializedName(FLOOR_MAP_ID)
    val floorMapId: Long? = null,

    @Expose
    @SerializedName(WIFI_POINT_SSID)
    val wifiPointSsid: String? = null,

    @Expose
    @SerializedName(EWS_MAIL)
    val ewsMail: String? = null,

    @Expose
    @SerializedName(AVATAR_IMAGE_URL)
    val avatarImageUrl: String? = null,

    @Expose
    @SerializedName(DESCRIPTION)
    val description: String? = null,

    @Expose
    @SerializedName(SEAT_COUNT)
    val seatCount: Int? = null,

    @Expose
    @SerializedName(TAGS)
    val tags: List<Int>? = null,

    @Expose
    @SerializedName(PATHFINDER_GRAPH_VERTEX_ID)
    val pathfinderGraphVertexId: Long? = null,

    @Expose
    @SerializedName(DATE_TIME_RECORD_CHANGED)
    val dateTimeRecordChanged: String? = null,

    @Expose
    @SerializedName(NAME)
    val name: String? = null,

    @Expose
    @SerializedName(X)
    val x: Int? = null,

    @Expose
    @SerializedName(WIDTH)
    val width: Int? = null,

    @Expose
    @SerializedName(Y)
    val y: Int? = null,

    @Expose
    @SerializedName(EWS_CONFIRMATOR_MAIL)
    val ewsConfirmatorMail: String? = null,

    @Expose
    @SerializedName(ID)
    val id: Long? = null,

    @Expose
    @SerializedName(CATERING_PHONE)
    val cateringPhone: String? = null,

    @Expose
    @SerializedName(HEIGHT)
    val height: Int? = null,

    @Expose
    @SerializedName(WIFI_POINT_PASSWORD)
    val wifiPointPassword: String? = null,

    @Expose
    @SerializedName(IS_BOOKING_ALLOWED)
    val isBookingAllowed: Boolean? = null
) : Parcelable {
    companion object {
        const val TABLE_NAME = "rooms"
        const val FLOOR_MAP_ID = "floorMapId"
        const val WIFI_POINT_SSID = "wifiPointSsid"
        const val EWS_MAIL = "ewsMail"
        const val AVATAR_IMAGE_URL = "avatarImageUrl"
        const val DESCRIPTION = "description"
        const val SEAT_COUNT = "seatCount"
        const val TAGS = "tags"
        const val PATHFINDER_GRAPH_VERTEX_ID = "pathfinderGraphVertexId"
        const val DATE_TIME_RECORD_CHANGED = "dateTimeRecordChanged"
        const val NAME = "name"
        const val X = "x"
        const val WIDTH = "width"
        const val Y = "y"
        const val EWS_CONFIRMATOR_MAIL = "ewsConfirmatorMail"
        const val ID = "id"
        const val CATERING_PHONE = "cateringPhone"
        const val HEIGHT = "height"
        const val WIFI_POINT_PASSWORD = "wifiPointPassword"
        const val IS_BOOKING_ALLOWED = "isBookingAllowed"

        /**
         * Must read values in exactly the order writeToParcel writes them. The parcel stores no
         * field names, so adding, removing or reordering a property on only one side shifts every
         * later value into the wrong constructor argument.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoomModel> = object : Parcelable.Creator<RoomModel> {
            // Boxed numbers and the Boolean come back through readValue, which returns null where
            // a null was written. The as? cast also yields null instead of throwing if the stored
            // type differs.
            override fun createFromParcel(parcel: Parcel): RoomModel = RoomModel(
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.createIntArray()?.toList(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            )

            // Lets the framework allocate a typed array of the requested size, holding nulls until
            // entries are unparceled.
            override fun newArray(size: Int): Array<RoomModel?> = arrayOfNulls(size)
        }
    }

    // Zero because no property holds a file descriptor.
    override fun describeContents(): Int = 0

    // Nullable numbers and the Boolean go through writeValue, which records a type tag so null
    // survives; writeInt or writeLong could not carry a null.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeValue(floorMapId)
        writeString(wifiPointSsid)
        writeString(ewsMail)
        writeString(avatarImageUrl)
        writeString(description)
        writeValue(seatCount)
        // A null list is written as array length -1, and createIntArray turns that back into null.
        // A list such as [3, 5] is written as length 2 followed by 3 and 5, and is read back as
        // [3, 5].
        writeIntArray(tags?.toIntArray())
        writeValue(pathfinderGraphVertexId)
        writeString(dateTimeRecordChanged)
        writeString(name)
        writeValue(x)
        writeValue(width)
        writeValue(y)
        writeString(ewsConfirmatorMail)
        writeValue(id)
        writeString(cateringPhone)
        writeValue(height)
        writeString(wifiPointPassword)
        writeValue(isBookingAllowed)
    }
}
