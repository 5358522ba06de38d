/*
 * Request body that sets the quantity of one nomenclature in a division's cart, together with its
 * chosen complex set items. All fields are non-null and are sent to JSON through Gson. The object
 * can also be passed through a Parcel, and the read order must match the write order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodCartPutRequest(
    @SerializedName("cartComplexSetItems")
    @Expose
    val cartComplexSetItems: List<CartComplexSetItem>,

    @SerializedName("divisionRef")
    @Expose
    val divisionRef: String,

    @SerializedName("nomenclatureRef")
    @Expose
    val nomenclatureRef: String,

    @SerializedName("quantity")
    @Expose
    val quantity: Int
) : Parcelable {

    /**
     * If the Parcel holds a null list or null strings, this falls back to an empty list or an
     * empty string, so the non-null fields stay non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CartComplexSetItem.CREATOR) ?: emptyList(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(cartComplexSetItems)
        parcel.writeString(divisionRef)
        parcel.writeString(nomenclatureRef)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FoodCartPutRequest> {
        override fun createFromParcel(parcel: Parcel): FoodCartPutRequest = FoodCartPutRequest(parcel)

        override fun newArray(size: Int): Array<FoodCartPutRequest?> = arrayOfNulls(size)
    }
}
