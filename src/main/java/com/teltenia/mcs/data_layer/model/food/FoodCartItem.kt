/*
 * A minimal cart line with a name, price and quantity that Gson fills from JSON and that can be
 * passed through a Parcel. All three fields may be null.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodCartItem(
    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("price")
    @Expose
    val price: Double? = null,

    @SerializedName("quantity")
    @Expose
    val quantity: Int? = null
) : Parcelable {

    /**
     * Price and quantity go through readValue and writeValue, so a null written by writeToParcel
     * survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeValue(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FoodCartItem> {
        override fun createFromParcel(parcel: Parcel): FoodCartItem = FoodCartItem(parcel)

        override fun newArray(size: Int): Array<FoodCartItem?> = arrayOfNulls(size)
    }
}
