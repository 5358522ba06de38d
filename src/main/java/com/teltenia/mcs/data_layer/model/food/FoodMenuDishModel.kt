/*
 * Holds one menu dish as Gson reads it from JSON, where each field is filled from the key named in
 * its @SerializedName. Parcelable lets the dish travel between Android components. writeToParcel
 * and the Parcel constructor must handle the seven fields in the same order, and CREATOR is what
 * Android calls to rebuild the object.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodMenuDishModel(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("name")
    override val name: String? = null,
    @Expose
    @SerializedName("price")
    override val price: Double? = null,
    @Expose
    @SerializedName("image")
    override val image: String? = null,
    @Expose
    @SerializedName("weight")
    val weight: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("quantity")
    override val quantity: Int = 0
): Parcelable, FoodMenuItem {
    /**
     * Reads the fields back in the order writeToParcel wrote them. Price goes through readValue so
     * that a null price comes back as null rather than 0.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeString(image)
        parcel.writeString(weight)
        parcel.writeString(type)
        // Quantity is a non-null Int, so it needs no null marker, unlike price.
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field, which this named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<FoodMenuDishModel> {
        override fun createFromParcel(parcel: Parcel): FoodMenuDishModel {
            return FoodMenuDishModel(parcel)
        }

        override fun newArray(size: Int): Array<FoodMenuDishModel?> {
            return arrayOfNulls(size)
        }
    }
}
