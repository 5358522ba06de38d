/*
 * Holds one order history entry exactly as Gson reads it from JSON, with status and payment status
 * kept as raw strings. The JSON key for the identifier is "Id" with a capital I, and Gson matches
 * that name case-sensitively. Parcelable support follows the same write-then-read-in-order rule as
 * the menu dish model. toModel turns this response into the typed screen model.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodOrderHistoryItemResponse(
    @Expose
    @SerializedName("Id")
    val Id: String? = null,
    @Expose
    @SerializedName("amount")
    val amount: Double? = null,
    @Expose
    @SerializedName("deliveryTime")
    val deliveryTime: String? = null,
    @Expose
    @SerializedName("orderDate")
    val orderDate: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("statusName")
    val statusName: String? = null,

    @Expose
    @SerializedName("statusPayment")
    val statusPayment: String? = null
): Parcelable {
    /**
     * The read order must match writeToParcel, and amount uses readValue so a null amount stays
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Id)
        // writeValue records a null marker, so a missing amount is not written as 0.0.
        parcel.writeValue(amount)
        parcel.writeString(deliveryTime)
        parcel.writeString(orderDate)
        parcel.writeString(status)
        parcel.writeString(statusName)
        parcel.writeString(statusPayment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodOrderHistoryItemResponse> {
        override fun createFromParcel(parcel: Parcel): FoodOrderHistoryItemResponse {
            return FoodOrderHistoryItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<FoodOrderHistoryItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
