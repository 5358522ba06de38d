/*
 * Holds one item with an id, a nomenclature id, a name, an image, a price, a quantity and two
 * nullable flags. Gson fills it from JSON, and it also serves as a FoodMenuItem through the
 * properties it overrides. It travels between Android components as a Parcelable, and its
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderItemModel(
    @SerializedName("id")
    @Expose override val id: String?,
    @SerializedName("nomenclatureId")
    @Expose val nomenclatureId: String?,
    @SerializedName("name")
    @Expose override val name: String?,
    @SerializedName("image")
    @Expose override val image: String?,
    @SerializedName("price")
    @Expose override val price: Double?,
    @SerializedName("quantity")
    @Expose override val quantity: Int = 0,
    @SerializedName("complex")
    @Expose val complex: Boolean?,
    @SerializedName("fixed")
    @Expose val fixed: Boolean?
) : Parcelable,
    FoodMenuItem {
    /**
     * Price and both flags use readValue with safe casts so null survives; quantity is a plain Int
     * written by writeInt and read by readInt, so it is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Keep this order identical to the parcel constructor, since inserting or reordering one write
     * shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nomenclatureId)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeValue(price)
        parcel.writeInt(quantity)
        parcel.writeValue(complex)
        parcel.writeValue(fixed)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderItemModel {
            return OrderItemModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
