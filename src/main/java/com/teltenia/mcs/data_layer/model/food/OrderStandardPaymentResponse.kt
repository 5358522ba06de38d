/*
 * Receives one standard payment entry from JSON through Gson and keeps paymentType as the raw
 * string; toModel converts it to the typed model. It is also Parcelable, with its fields written
 * and read in one fixed order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * paymentType is the raw JSON text. toModel matches it only against lowercased PaymentType names,
 * so text in any other casing maps to null.
 */
data class OrderStandardPaymentResponse(
    @SerializedName("paymentTypeRef")
    @Expose
    val paymentTypeRef: String?,
    @SerializedName("paymentTypeName")
    @Expose
    val paymentTypeName: String?,
    @SerializedName("paymentType")
    @Expose
    val paymentType: String?,
    @SerializedName("limit")
    @Expose
    val limit: Double?,
    @SerializedName("used")
    @Expose
    val used: Double?,
    @SerializedName("isSelected")
    @Expose
    val isSelected: Boolean?,
) : Parcelable {
    /**
     * paymentType is read here as a plain string, while OrderStandardPaymentModel stores a
     * Parcelable in that slot, so the two classes' parcels cannot be swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentTypeRef)
        parcel.writeString(paymentTypeName)
        parcel.writeString(paymentType)
        // writeValue records a type tag with each value, so a null limit, used or isSelected comes
        // back as null.
        parcel.writeValue(limit)
        parcel.writeValue(used)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStandardPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): OrderStandardPaymentResponse {
            return OrderStandardPaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderStandardPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
