/*
 * Carries a page of order history that Gson parses from the "items" and "isLastPage" JSON keys,
 * and lets it pass through an Android Parcel. The parcel constructor reads fields in the same
 * order that writeToParcel writes them, so the two must change together.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodOrderHistoryResponse(
    @Expose
    @SerializedName("items")
    val items: List<FoodOrderHistoryItemResponse>? = null,

    @Expose
    @SerializedName("isLastPage")
    val isLastPage: Boolean = false
) : Parcelable {
    /**
     * The list is rebuilt with the item type's creator, and a list written as null reads back as
     * null. isLastPage is stored as one byte, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(FoodOrderHistoryItemResponse),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeByte(if (isLastPage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodOrderHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): FoodOrderHistoryResponse {
            return FoodOrderHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<FoodOrderHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
