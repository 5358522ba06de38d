/*
 * Carries the benefits and payments applied to an order, both as a JSON body whose keys come from
 * the Gson annotations and as a Parcelable. writeToParcel writes the two lists, and the private
 * constructor, reached only through CREATOR, reads them back in the same order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderChangePaymentsRequest(
    @Expose
    @SerializedName("usedBenefits")
    val usedBenefits: List<UsedBenefitModel> = emptyList(),

    @Expose
    @SerializedName("usedPayments")
    val usedPayments: List<UsedPaymentModel> = emptyList()
) : Parcelable {
    /**
     * Reads benefits before payments because writeToParcel writes them in that order; swapping
     * either side would fill each list with the other's entries.
     */
    private constructor(parcel: Parcel) : this(
        mutableListOf<UsedBenefitModel>().apply {
            parcel.readList(this, UsedBenefitModel::class.java.classLoader)
        },
        mutableListOf<UsedPaymentModel>().apply {
            parcel.readList(this, UsedPaymentModel::class.java.classLoader)
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(usedBenefits)
        parcel.writeList(usedPayments)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderChangePaymentsRequest> {
        override fun createFromParcel(parcel: Parcel): OrderChangePaymentsRequest {
            return OrderChangePaymentsRequest(parcel)
        }

        override fun newArray(size: Int): Array<OrderChangePaymentsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
