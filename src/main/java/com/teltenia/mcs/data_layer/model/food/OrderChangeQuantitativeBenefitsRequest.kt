/*
 * Wraps the quantitative benefits chosen for an order for Gson serialization under the key
 * quantitativeBenefits and for passing through a Parcel, where writeToParcel writes the single
 * list and the Parcel constructor that CREATOR calls rebuilds it.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderChangeQuantitativeBenefitsRequest(
    @Expose
    @SerializedName("quantitativeBenefits")
    val quantitativeBenefits: List<UsedQuantitativeBenefitModel>
) : Parcelable {
    /**
     * Fills a fresh mutable list from the parcel; the class loader of UsedQuantitativeBenefitModel
     * lets Parcel load the element classes.
     */
    constructor(parcel: Parcel): this (
        mutableListOf<UsedQuantitativeBenefitModel>().apply {
            parcel.readList(this, UsedQuantitativeBenefitModel::class.java.classLoader)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(quantitativeBenefits)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderChangeQuantitativeBenefitsRequest> {
        override fun createFromParcel(parcel: Parcel): OrderChangeQuantitativeBenefitsRequest {
            return OrderChangeQuantitativeBenefitsRequest(parcel)
        }

        override fun newArray(size: Int): Array<OrderChangeQuantitativeBenefitsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
