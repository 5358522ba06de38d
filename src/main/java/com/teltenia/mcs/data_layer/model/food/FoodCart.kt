/*
 * Cart data class that Gson fills and Parcel carries: four strings, the FoodCartItem list, then
 * the amount. The list is rebuilt through FoodCartItem.CREATOR. The amount goes through
 * writeValue, so a null total survives.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The cart of one date and meal: its positions and their total amount.
 */
data class FoodCart(
    @Expose @SerializedName("date") val date: String? = null,
    @Expose @SerializedName("mealId") val mealId: String? = null,
    @Expose @SerializedName("mealTitle") val mealTitle: String? = null,
    @Expose @SerializedName("divisionId") val divisionId: String? = null,
    @Expose @SerializedName("items") val items: List<FoodCartItem>? = null,
    @Expose @SerializedName("amount") val amount: Double? = null
) : Parcelable {
    /**
     * Reads date, mealId, mealTitle, divisionId, items and amount in the exact order writeToParcel
     * writes them; reordering one side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(FoodCartItem.CREATOR),
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(mealId)
        parcel.writeString(mealTitle)
        parcel.writeString(divisionId)
        // Elements are flattened with their own writeToParcel; a null list reads back as null.
        parcel.writeTypedList(items)
        parcel.writeValue(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodCart> {
        override fun createFromParcel(parcel: Parcel): FoodCart {
            return FoodCart(parcel)
        }

        override fun newArray(size: Int): Array<FoodCart?> {
            return arrayOfNulls(size)
        }
    }
}
