/*
 * Wraps a kit and a cart that arrive together in one response, both optional, and passes them as
 * one Parcelable by nesting each one's own parcel form.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ComplexCustomResponseModel(
    @Expose @SerializedName("kit") val kit: FoodMenuComplexModel? = null,
    @Expose @SerializedName("cart") val cart: FoodCartDetails? = null,
) : Parcelable {
    /**
     * readParcelable needs each nested class's loader to find its CREATOR; a null written by
     * writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FoodMenuComplexModel::class.java.classLoader),
        parcel.readParcelable(FoodCartDetails::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in the secondary constructor: kit, then cart.
        parcel.writeParcelable(kit, flags)
        parcel.writeParcelable(cart, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplexCustomResponseModel> {
        override fun createFromParcel(parcel: Parcel): ComplexCustomResponseModel {
            return ComplexCustomResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ComplexCustomResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
