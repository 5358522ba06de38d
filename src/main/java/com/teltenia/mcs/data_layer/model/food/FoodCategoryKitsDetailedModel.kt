package com.teltenia.mcs.data_layer.model.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The set meals (complexes) of a complex category for a date and meal, with the user's cart for
 * them.
 */
data class FoodCategoryKitsDetailedModel(
    @Expose @SerializedName("complexes") val complexes: List<FoodMenuComplexModel>? = null,
    @Expose @SerializedName("cart") val cart: FoodCartDetails? = null
)
