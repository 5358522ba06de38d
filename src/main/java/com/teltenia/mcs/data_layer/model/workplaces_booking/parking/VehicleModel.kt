/*
 * Describes a parking vehicle whose fields Gson maps from JSON keys named by the companion
 * constants; each field is nullable and defaults to null. Parcelable is written by hand:
 * writeToParcel writes eight strings followed by vehicleId, and CREATOR reads them back by
 * position in that same order. Adding or reordering a field therefore means changing both places
 * together.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VehicleModel(
    @Expose
    @SerializedName(COLOR)
    val color: String? = null,

    @Expose
    @SerializedName(SIZE)
    val size: String? = null,

    @Expose
    @SerializedName(YEAR)
    val year: String? = null,

    @Expose
    @SerializedName(NAME)
    val name: String? = null,

    @Expose
    @SerializedName(DESCRIPTION)
    val description: String? = null,

    @Expose
    @SerializedName(PLATE)
    val plate: String? = null,

    @Expose
    @SerializedName(MODEL)
    val model: String? = null,

    @Expose
    @SerializedName(BRAND)
    val brand: String? = null,

    @Expose
    @SerializedName(VEHICLE_ID)
    val vehicleId: Long? = null
) : Parcelable {


    companion object {
        const val TABLE_NAME = "parkingVehicles"
        const val COLOR = "color"
        const val SIZE = "size"
        const val YEAR = "year"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val PLATE = "plate"
        const val MODEL = "model"
        const val BRAND = "brand"
        const val VEHICLE_ID = "vehicleId"

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleModel> = object : Parcelable.Creator<VehicleModel> {
            // The eight readString calls fill color through brand in declaration order, and the
            // final readValue cast with as? Long restores a null vehicleId as null.
            override fun createFromParcel(parcel: Parcel) = VehicleModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long
            )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<VehicleModel?> = arrayOfNulls(size)
        }
    }

    /**
     * This order is the only link to createFromParcel, because a Parcel stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(size)
        parcel.writeString(year)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(plate)
        parcel.writeString(model)
        parcel.writeString(brand)
        // writeValue is used instead of writeLong so that a null id can still be written.
        parcel.writeValue(vehicleId)
    }

    /**
     * Returns 0 because no file descriptors are among the written fields.
     */
    override fun describeContents(): Int {
        return 0
    }
}
