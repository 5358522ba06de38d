package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A set meal (complex) on the menu or in the cart. [complexId] is its nomenclature id; [fixed]
 * tells a set whose content can't be changed; [items] are its categories of dishes, and
 * [itemId] is set once the set is assembled (in the cart).
 */
@Parcelize
data class FoodMenuComplexModel(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("name") override val name: String? = null,
    @Expose @SerializedName("price") override val price: Double? = null,
    @Expose @SerializedName("image") override val image: String? = null,
    @Expose @SerializedName("weight") val weight: String? = null,
    @Expose @SerializedName("fixed") val fixed: Boolean? = null,
    @Expose @SerializedName("complexId") val complexId: String? = null,
    @Expose @SerializedName("quantity") override val quantity: Int = 0,
    @Expose @SerializedName("items") val items: List<FoodComplexItemModel>? = null,
    @Expose @SerializedName("itemId") val itemId: String? = null
) : Parcelable, FoodMenuItem
