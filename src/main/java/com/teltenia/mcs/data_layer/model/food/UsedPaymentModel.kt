/*
 * Holds one nullable payment type reference that Gson fills from the "paymentTypeRef" JSON key and
 * that travels between Android components as a Parcelable.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UsedPaymentModel(
    @Expose
    @SerializedName("paymentTypeRef")
    val paymentTypeRef: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UsedPaymentModel> {
        override fun createFromParcel(parcel: Parcel): UsedPaymentModel {
            return UsedPaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<UsedPaymentModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the one string that writeToParcel writes, so a null reference comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentTypeRef)
    }

    override fun describeContents(): Int {
        return 0
    }
}
