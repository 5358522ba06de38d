/*
 * Carries an order detail model and a division id as fragment navigation arguments, flattened into
 * an Android Parcel and rebuilt by the CREATOR companion.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import android.os.Parcel
import android.os.Parcelable

import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel

data class OrderingFragmentNavData(
    val orderModel: OrderDetailedModel,
    val divisionId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the fields back in this same order, so reordering either side
        // misaligns the data.
        parcel.writeParcelable(orderModel, flags)
        parcel.writeString(divisionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderingFragmentNavData> {
        override fun createFromParcel(parcel: Parcel): OrderingFragmentNavData {
            val orderModel: OrderDetailedModel =
                parcel.readParcelable(OrderDetailedModel::class.java.classLoader)!!
            val divisionId: String = parcel.readString()!!
            return OrderingFragmentNavData(orderModel, divisionId)
        }

        override fun newArray(size: Int): Array<OrderingFragmentNavData?> {
            return arrayOfNulls(size)
        }
    }
}
