/*
 * Request body for creating an order for a division, meal and date, all sent as strings, and
 * parcelable so it can be handed between components.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateOrderRequest(
    @Expose @SerializedName("divisionRef") val divisionRef: String,
    @Expose @SerializedName("mealRef") val mealRef: String,
    @Expose @SerializedName("date") val date: String,
) : Parcelable{
    /**
     * Private and reached only through CREATOR; each read puts "" in place of a null, so the
     * non-null properties never hold null after unparceling.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are written in the same order the private constructor reads them.
        parcel.writeString(divisionRef)
        parcel.writeString(mealRef)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderRequest> {
        override fun createFromParcel(parcel: Parcel): CreateOrderRequest {
            return CreateOrderRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
