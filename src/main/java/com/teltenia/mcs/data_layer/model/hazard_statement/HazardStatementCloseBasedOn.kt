/*
 * Holds a single identifier, read by Gson from the JSON key based_on_id, and carries it between
 * Android components as a Parcelable. writeToParcel stores the one long, and the private Parcel
 * constructor, reached through CREATOR, reads it back.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HazardStatementCloseBasedOn(
    @Expose
    @SerializedName("based_on_id")
    public val basedOnId: Long
): Parcelable {
    private constructor(parcel: Parcel) : this(parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(basedOnId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so Android's Parcelable lookup finds the companion
     * itself as the creator.
     */
    companion object CREATOR : Parcelable.Creator<HazardStatementCloseBasedOn> {
        override fun createFromParcel(parcel: Parcel): HazardStatementCloseBasedOn {
            return HazardStatementCloseBasedOn(parcel)
        }

        override fun newArray(size: Int): Array<HazardStatementCloseBasedOn?> {
            return arrayOfNulls(size)
        }
    }
}
