/*
 * Holds an event record whose fields Gson binds by the given JSON names, and passes it between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor must handle
 * the eight fields in the same order and encoding, and CREATOR is what the framework calls to
 * rebuild an instance from a Parcel.
 */
package com.teltenia.mcs.data_layer.model.event

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Event(
    /**
     * Идентификатор события
     */
    @Expose @SerializedName("id")
    val id: String,

    /**
     * Флаг видимости события
     */
    @Expose @SerializedName("isVisible")
    val isVisible: String,

    /**
     * Флаг показа фона праздника
     */
    @Expose @SerializedName("showHolidayBackground")
    val showHolidayBackground: Boolean,

    /**
     * Флаг показа заставки праздника
     */
    @Expose @SerializedName("showHolidaySplash")
    val showHolidaySplash: Boolean,

    @Expose @SerializedName("startedAt")
    val startedAt: String?,

    @Expose @SerializedName("endAt")
    val endAt: String?,

    @Expose @SerializedName("createdAt")
    val createdAt: String,

    @Expose @SerializedName("updatedAt")
    val updatedAt: String
) : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both. A null string for a non-null field becomes an empty string, while
     * startedAt and endAt keep null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString().orEmpty(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(isVisible)
        // Booleans are stored as one byte, 1 or 0, to match the non-zero check on read.
        parcel.writeByte(if (showHolidayBackground) 1 else 0)
        parcel.writeByte(if (showHolidaySplash) 1 else 0)
        parcel.writeString(startedAt)
        parcel.writeString(endAt)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
