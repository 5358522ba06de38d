/*
 * Holds a delivery point reference, a free-text comment and a delivery time for a Gson request
 * body, and as a Parcelable whose three strings are written and read back field by field.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderDeliveryPointTimeCommentRequest(
    @Expose
    @SerializedName("deliveryPointRef")
    val deliveryPointRef: String?,

    @Expose
    @SerializedName("comment")
    val comment: String?,

    @Expose
    @SerializedName("deliveryTime")
    val deliveryTime: String?,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; readString returns null where null
     * was written, so absent fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryPointRef)
        parcel.writeString(comment)
        parcel.writeString(deliveryTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDeliveryPointTimeCommentRequest> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryPointTimeCommentRequest {
            return OrderDeliveryPointTimeCommentRequest(parcel)
        }

        override fun newArray(size: Int): Array<OrderDeliveryPointTimeCommentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
