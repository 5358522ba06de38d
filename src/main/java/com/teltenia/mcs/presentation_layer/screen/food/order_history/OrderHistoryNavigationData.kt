/*
 * Bundles an optional date with division and meal ids into a Parcelable; writeToParcel and the
 * Parcel constructor must keep the same field order, or values land in the wrong fields.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_history

import android.os.Parcel
import android.os.Parcelable

data class OrderHistoryNavigationData(
    val date: String?,
    val divisionId: String,
    val mealId : String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderHistoryNavigationData> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryNavigationData {
            return OrderHistoryNavigationData(parcel)
        }

        override fun newArray(size: Int): Array<OrderHistoryNavigationData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a missing id becomes an empty
     * string, while date may stay null.
     */
    constructor(parcel: Parcel) : this(
        date = parcel.readString(),
        divisionId = parcel.readString() ?: "",
        mealId = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(divisionId)
        parcel.writeString(mealId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
