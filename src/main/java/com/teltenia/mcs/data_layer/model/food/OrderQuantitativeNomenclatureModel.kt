/*
 * Holds one nomenclature entry that Gson fills from JSON and Android can pass between components
 * as a Parcel. Its three fields are written and read back in one fixed order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderQuantitativeNomenclatureModel(
    @SerializedName("nomenclatureRef")
    @Expose
    val nomenclatureRef: String?,
    @SerializedName("nomenclatureName")
    @Expose
    val nomenclatureName: String?,
    @SerializedName("isSelected")
    @Expose
    val isSelected: Boolean?,
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. isSelected goes through
     * readValue, so a null written by writeValue comes back as null rather than false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nomenclatureRef)
        parcel.writeString(nomenclatureName)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderQuantitativeNomenclatureModel> {
        override fun createFromParcel(parcel: Parcel): OrderQuantitativeNomenclatureModel {
            return OrderQuantitativeNomenclatureModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderQuantitativeNomenclatureModel?> {
            return arrayOfNulls(size)
        }
    }
}
