/*
 * Carries a certificate activity entry that Gson reads from JSON, mapping the _type and _id keys
 * to type and id. It can also be passed between Android components as a Parcel. Every field is a
 * nullable string that defaults to null.
 */
package com.teltenia.mcs.data_layer.model.certificates

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CertificateActivityModel(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("_type") val type: String? = null,
    @Expose @SerializedName("_id") val id: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("name") val name: String? = null
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel wrote them. Swapping the order on
     * either side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CertificateActivityModel> {
        override fun createFromParcel(parcel: Parcel): CertificateActivityModel {
            return CertificateActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<CertificateActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
