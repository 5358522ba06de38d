/*
 * Holds update-check flags parsed by Gson and passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order:
 * lastUpdate, then updateRequired, then showMessage.
 */
package com.teltenia.mcs.data_layer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateInfo(
    @Expose
    @SerializedName("lastUpdate")
    val lastUpdate: LastUpdate,
    @Expose
    @SerializedName("updateRequired")
    val updateRequired: Boolean,
    @Expose
    @SerializedName("showMessage")
    val showMessage: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UpdateInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateInfo {
            val lastUpdate =
                parcel.readParcelable<LastUpdate>(LastUpdate::class.java.classLoader)
            // Each Boolean is stored as one byte, and any nonzero byte reads as true, matching the
            // 1 or 0 that writeToParcel writes.
            val updateRequired = parcel.readByte() != 0.toByte()
            val showMessage = parcel.readByte() != 0.toByte()
            return UpdateInfo(
                lastUpdate = lastUpdate!!,
                updateRequired = updateRequired,
                showMessage = showMessage
            )
        }

        override fun newArray(size: Int): Array<UpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(lastUpdate, flags)
        dest.writeByte(if (updateRequired) 1 else 0)
        dest.writeByte(if (showMessage) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
