/*
 * Holds one floor's map and location data, which Gson fills from JSON using the key constants in
 * the companion and which Android components pass around as a Parcelable. writeToParcel and the
 * private Parcel constructor must stay in lockstep: each field is written and read back at the
 * same position. Nullable numbers are boxed through writeValue/readValue, and the flag is packed
 * into a byte. The companion also serves as the CREATOR that Android uses to rebuild single
 * instances and arrays.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FloorModel(
    @Expose
    @SerializedName(NAVIGINE_LOCATION_ID)
    val navigineLocationId: Int? = null,

    @Expose
    @SerializedName(DESCRIPTION)
    val description: String? = null,

    @Expose
    @SerializedName(MAP_PIXELS_IN_METER)
    val mapPixelsInMeter: Int? = null,

    @Expose
    @SerializedName(NAVIGINE_SUBLOCATION_ID)
    val navigineSublocationId: Int? = null,

    @Expose
    @SerializedName(BUILDING_ID)
    val buildingId: Long? = null,

    @Expose
    @SerializedName(MAP_HEIGHT)
    val mapHeight: Int? = null,

    @Expose
    @SerializedName(SEQUENCE)
    val sequence: Int? = null,

    @Expose
    @SerializedName(MAP_IMAGE_URL)
    val mapImageUrl: String? = null,

    @Expose
    @SerializedName(DATE_TIME_RECORD_CHANGED)
    val dateTimeRecordChanged: String? = null,

    @Expose
    @SerializedName(NAME)
    val name: String? = null,

    @Expose
    @SerializedName(FLOOR_NUMBER)
    val floorNumber: Int? = null,

    @Expose
    @SerializedName(ID)
    val id: Long? = null,

    @Expose
    @SerializedName(MAP_WIDTH)
    val mapWidth: Int? = null,

    @Expose
    @SerializedName(CREATED_AT)
    val createdAt: String? = null,

    @Expose
    @SerializedName(UPDATED_AT)
    val updatedAt: String? = null,

    val isImageLoaded: Boolean = true
) : Parcelable {

    // Reads fields in the same order as writeToParcel writes them
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * The order here defines the layout the private constructor reads. writeValue tags each boxed
     * number, so null comes back as null and 0 stays 0: id = null is read back as null, then cast
     * with as? Long. Adding a field means inserting it at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(navigineLocationId)
        parcel.writeString(description)
        parcel.writeValue(mapPixelsInMeter)
        parcel.writeValue(navigineSublocationId)
        parcel.writeValue(buildingId)
        parcel.writeValue(mapHeight)
        parcel.writeValue(sequence)
        parcel.writeString(mapImageUrl)
        parcel.writeString(dateTimeRecordChanged)
        parcel.writeString(name)
        parcel.writeValue(floorNumber)
        parcel.writeValue(id)
        parcel.writeValue(mapWidth)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isImageLoaded) 1 else 0)
    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcel looks up when
     * unparcelling. The key constants live here so the annotations above can reference them.
     */
    companion object CREATOR : Parcelable.Creator<FloorModel> {
        const val TABLE_NAME = "floors"
        const val NAVIGINE_LOCATION_ID = "navigineLocationId"
        const val DESCRIPTION = "description"
        const val MAP_PIXELS_IN_METER = "mapPixelsInMeter"
        const val NAVIGINE_SUBLOCATION_ID = "navigineSublocationId"
        const val BUILDING_ID = "buildingId"
        const val MAP_HEIGHT = "mapHeight"
        const val SEQUENCE = "sequence"
        const val MAP_IMAGE_URL = "mapImageUrl"
        const val DATE_TIME_RECORD_CHANGED = "dateTimeRecordChanged"
        const val NAME = "name"
        const val FLOOR_NUMBER = "floorNumber"
        const val ID = "id"
        const val MAP_WIDTH = "mapWidth"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        const val IS_IMAGE_LOADED = "isImageLoaded"

        /**
         * Delegates to the private constructor, so reading stays tied to the field order in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FloorModel = FloorModel(parcel)

        /**
         * Used when unparcelling a FloorModel array; every slot starts null.
         */
        override fun newArray(size: Int): Array<FloorModel?> = arrayOfNulls(size)
    }
}
