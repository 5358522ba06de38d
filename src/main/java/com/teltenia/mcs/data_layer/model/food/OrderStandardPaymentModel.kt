/*
 * Holds one standard payment option of an order: its type, limit, used amount and selection flag.
 * It is written to a Parcel field by field and restored in the same order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

data class OrderStandardPaymentModel(
    val paymentTypeRef: String?,
    val paymentTypeName: String?,
    val paymentType: PaymentType?,
    val limit: Double?,
    val used: Double?,
    val isSelected: Boolean?,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. Nullable Double and Boolean go through
     * readValue so nulls survive. paymentType is rebuilt as a nested Parcelable using its class's
     * loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PaymentType::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentTypeRef)
        parcel.writeString(paymentTypeName)
        // Adding or reordering fields needs the same change in the Parcel constructor, or every
        // later field is read misaligned.
        parcel.writeParcelable(paymentType, flags)
        parcel.writeValue(limit)
        parcel.writeValue(used)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStandardPaymentModel> {
        override fun createFromParcel(parcel: Parcel): OrderStandardPaymentModel {
            return OrderStandardPaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderStandardPaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
