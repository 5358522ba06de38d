/*
 * Parcelable cart details that Gson fills. The item list is written typed and rebuilt with
 * FoodCartDetailsItem.CREATOR, then the amount is written as a tagged value so that null is kept.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A cart: its positions and their total amount.
 */
data class FoodCartDetails(
    @Expose @SerializedName("items") val items: List<FoodCartDetailsItem>? = null,
    @Expose @SerializedName("amount") val amount: Double? = null
) : Parcelable {
    /**
     * Reads items first and amount second, as writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(FoodCartDetailsItem.CREATOR),
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeValue(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds an instance through the parcel constructor; newArray gives an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FoodCartDetails> {
        override fun createFromParcel(parcel: Parcel): FoodCartDetails {
            return FoodCartDetails(parcel)
        }

        override fun newArray(size: Int): Array<FoodCartDetails?> {
            return arrayOfNulls(size)
        }
    }
}
