/*
 * Carries a build number and message from JSON and passes them through a Parcel as two strings,
 * build number first.
 */
package com.teltenia.mcs.data_layer.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastUpdate(

    @Expose
    @SerializedName("buildNumber")
    val buildNumber: String,

    @Expose
    @SerializedName("message")
    val message: String

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buildNumber)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastUpdate> {
        override fun createFromParcel(parcel: Parcel): LastUpdate {
            // The reads follow writeToParcel's order; the !! assertions hold because both fields
            // are non-null when written, but a Parcel with a missing string would throw here.
            return LastUpdate(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LastUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
