/*
 * Describes one assessment role parsed by Gson from title, role and active keys, and passes
 * between Android components as a Parcelable, writing and reading its three fields in one fixed
 * order.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZniAvailableAssessmentsRoleModel(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("role") val role: String,
    @Expose @SerializedName("active") val isActiveEstimateButton: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(role)
        // Stored as 1 or 0; the parcel constructor treats any nonzero byte as true.
        parcel.writeByte(if (isActiveEstimateButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZniAvailableAssessmentsRoleModel> {
        override fun createFromParcel(parcel: Parcel): ZniAvailableAssessmentsRoleModel {
            return ZniAvailableAssessmentsRoleModel(parcel)
        }

        override fun newArray(size: Int): Array<ZniAvailableAssessmentsRoleModel?> {
            return arrayOfNulls(size)
        }
    }
}
