/*
 * Holds one cart position as Gson reads it from JSON, with its nested complex set items, and
 * passes it between Android components as a Parcelable. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them, so the two must always change together. The two
 * extension functions turn the position into the simpler menu models.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Позиция корзины с вложенными complexItems.
 */
data class FoodCartDetailsItem(
    @SerializedName("complex")
    @Expose
    val complex: Boolean? = null,

    @SerializedName("complexItems")
    @Expose
    val complexItems: List<CartComplexSetItem>? = null,

    @SerializedName("fixed")
    @Expose
    val fixed: Boolean? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("image")
    @Expose
    override val image: String? = null,

    @SerializedName("name")
    @Expose
    override val name: String? = null,

    @SerializedName("nomenclatureId")
    @Expose
    val nomenclatureId: String? = null,

    @SerializedName("price")
    @Expose
    override val price: Double? = null,

    @SerializedName("quantity")
    @Expose
    override val quantity: Int = 0
) : Parcelable, FoodMenuItem {

    /**
     * Nullable flags and price are read with readValue and a safe cast, so a null that was written
     * comes back as null rather than false or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(CartComplexSetItem.CREATOR),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readInt()
    )

    /**
     * Quantity is non-null with a default of 0, so a plain int is enough here, while the nullable
     * fields need writeValue.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(complex)
        parcel.writeTypedList(complexItems)
        parcel.writeValue(fixed)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(nomenclatureId)
        parcel.writeValue(price)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android can find the static creator field when it rebuilds the object
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FoodCartDetailsItem> {
        override fun createFromParcel(parcel: Parcel): FoodCartDetailsItem = FoodCartDetailsItem(parcel)

        override fun newArray(size: Int): Array<FoodCartDetailsItem?> = arrayOfNulls(size)
    }
}

/**
 * Uses nomenclatureId, not the cart id, as the FoodItem id; price, quantity and complex items are
 * dropped.
 */
fun FoodCartDetailsItem.toFoodItem(): FoodItem =
    FoodItem(
        id = nomenclatureId,
        name = name,
        image = image,
    )

/**
 * Keeps the cart position id as id and moves nomenclatureId into complexId; complex and
 * complexItems are not carried over.
 */
fun FoodCartDetailsItem.toFoodMenuComplexModel(): FoodMenuComplexModel =
    FoodMenuComplexModel(
        id = id,
        name = name,
        price = price,
        image = image,
        fixed = fixed,
        complexId = nomenclatureId,
        quantity = quantity
    )
