/*
 * Holds the four strings that identify the cart screen and lets Android write them to a Parcel and
 * rebuild them. The values are written and read back in the same order: date, mealId, divisionId,
 * mealTime. A null read from the Parcel becomes an empty string.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_details

import android.os.Parcel
import android.os.Parcelable

data class CartDetailsNavigationData(
    val date: String,
    val mealId: String,
    val divisionId: String,
    val mealTime: String
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly, or the fields would be swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(mealId)
        parcel.writeString(divisionId)
        parcel.writeString(mealTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when restoring the object from the fragment arguments.
     */
    companion object CREATOR : Parcelable.Creator<CartDetailsNavigationData> {
        override fun createFromParcel(parcel: Parcel): CartDetailsNavigationData {
            return CartDetailsNavigationData(parcel)
        }

        override fun newArray(size: Int): Array<CartDetailsNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
