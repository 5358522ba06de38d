/*
 * Holds a user tied to hazard reporting, filled from JSON and passed between screens as a Parcel,
 * and supplies the id and name members of BitrixUser. The Parcel constructor reads the id, name
 * and email in the order writeToParcel writes them.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.BitrixUser

/**
 * A person responsible for a hazard location or statement, with the email shown under the name.
 */
data class HazardUser(
    @Expose @SerializedName("bitrixId") override val bitrixId: Int? = null,
    @Expose @SerializedName("fullName") override val fullName: String? = null,
    @Expose @SerializedName("email") val email: String? = null
) : BitrixUser, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written as a tagged value rather than an int, so a missing id stays null after
        // the round trip.
        parcel.writeValue(bitrixId)
        parcel.writeString(fullName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HazardUser> {
        override fun createFromParcel(parcel: Parcel): HazardUser {
            return HazardUser(parcel)
        }

        override fun newArray(size: Int): Array<HazardUser?> {
            return arrayOfNulls(size)
        }
    }
}
