/*
 * Holds a project from the server's JSON and passes it between screens as a Parcel. The Parcel
 * constructor reads key, name and issueId as strings in the order writeToParcel writes them, so
 * adding a field means changing both together.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A project the user can ask access to.
 */
data class ZniProjectData(
    @Expose @SerializedName("key") val key: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("issueId") val issueId: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any of the three may be null; writeString keeps that null through the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(issueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZniProjectData> {
        override fun createFromParcel(parcel: Parcel): ZniProjectData {
            return ZniProjectData(parcel)
        }

        override fun newArray(size: Int): Array<ZniProjectData?> {
            return arrayOfNulls(size)
        }
    }
}
