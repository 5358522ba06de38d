/*
 * Carries an order id and a division id between screens by writing both strings into a Parcel and
 * reading them back in the same order through the CREATOR companion.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_details

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsNavigationData(val id: String, val divisionId: String) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null read falls back to an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(divisionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsNavigationData> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsNavigationData {
            return OrderDetailsNavigationData(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
