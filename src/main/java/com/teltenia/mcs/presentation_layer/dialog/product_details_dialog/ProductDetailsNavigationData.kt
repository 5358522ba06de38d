/*
 * Carries a date, a meal id, a division id and a FoodItem as a Parcelable so they can be handed to
 * the product details dialog. writeToParcel writes the three strings and then the item, and the
 * Parcel constructor must read them back in exactly that order. The companion object named CREATOR
 * is what Android uses to rebuild single instances and arrays.
 */
package com.teltenia.mcs.presentation_layer.dialog.product_details_dialog

import android.os.Parcel
import android.os.Parcelable

import com.teltenia.mcs.data_layer.model.food.FoodItem

data class ProductDetailsNavigationData(
        val date: String,
        val mealId: String,
        val divisionId: String,
        val item: FoodItem
) : Parcelable {
    /**
     * Null reads fall back to empty strings or a default FoodItem(), so the non-null properties
     * never receive null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable(FoodItem::class.java.classLoader) ?: FoodItem()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(mealId)
        parcel.writeString(divisionId)
        parcel.writeParcelable(item, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDetailsNavigationData> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsNavigationData {
            return ProductDetailsNavigationData(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsNavigationData?> {
            // The array is created empty; Android fills its slots itself.
            return arrayOfNulls(size)
        }
    }
}
