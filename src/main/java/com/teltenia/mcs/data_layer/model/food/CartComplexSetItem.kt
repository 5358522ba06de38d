/*
 * Carries one cart entry of a complex set, filled by Gson from the JSON keys named in
 * @SerializedName, and moves it between Android components as a Parcelable; writeToParcel and
 * createFromParcel must handle the four fields in the same order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartComplexSetItem(
    @Expose @SerializedName("nomenclatureRef") val nomenclatureRef: String? = null,
    @Expose @SerializedName("quantity") val quantity: Int? = null,
    @Expose @SerializedName("ref") val ref: String? = null,
    @Expose @SerializedName("categoryId") val categoryId: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nomenclatureRef)
        // writeValue stores a type tag before the number, so a null quantity reads back as null
        // instead of 0.
        parcel.writeValue(quantity)
        parcel.writeString(ref)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartComplexSetItem> {
        override fun createFromParcel(parcel: Parcel): CartComplexSetItem {
            // Arguments are positional and follow the write order, so a swapped read would put one
            // string into another field.
            return CartComplexSetItem(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CartComplexSetItem?> {
            return arrayOfNulls(size)
        }
    }
}
