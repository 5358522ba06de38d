/*
 * Parcelable pair of code and value that Gson reads from JSON; both default to null and travel
 * through a Parcel as two strings.
 */
package com.teltenia.mcs.data_layer.model.certificates.types

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ties an additional field to another one: the field is shown when the field with [code] has
 * [value].
 */
data class CertificateRelatedModel(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("value") val value: String? = null
) : Parcelable {
    /**
     * Has to read code, then value, matching writeToParcel; a null string is written and read back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, as the Parcelable contract requires for rebuilding
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CertificateRelatedModel> {
        override fun createFromParcel(parcel: Parcel): CertificateRelatedModel {
            return CertificateRelatedModel(parcel)
        }

        override fun newArray(size: Int): Array<CertificateRelatedModel?> {
            return arrayOfNulls(size)
        }
    }
}
