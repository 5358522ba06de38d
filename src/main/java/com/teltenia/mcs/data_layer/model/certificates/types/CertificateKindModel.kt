/*
 * Gson fills code, name and a list of CertificateAdditionalModel. As a Parcelable it writes the
 * two strings, then the list, and reads them back in that order.
 */
package com.teltenia.mcs.data_layer.model.certificates.types

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A kind of certificate that can be requested, with the extra fields its request asks for.
 */
data class CertificateKindModel(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("additional") val additional: List<CertificateAdditionalModel>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CertificateAdditionalModel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // Each element is written through its own writeToParcel, so CertificateAdditionalModel has
        // to stay Parcelable.
        parcel.writeTypedList(additional)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CertificateKindModel> {
        override fun createFromParcel(parcel: Parcel): CertificateKindModel {
            return CertificateKindModel(parcel)
        }

        override fun newArray(size: Int): Array<CertificateKindModel?> {
            return arrayOfNulls(size)
        }
    }
}
