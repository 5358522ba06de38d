package com.teltenia.mcs.data_layer.model.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The dishes of one menu category for a date and meal, with the user's cart for them.
 */
data class FoodCategoryDishesDetailedModel(
    @Expose @SerializedName("menu") val menu: List<FoodMenuDishModel>? = null,
    @Expose @SerializedName("cart") val cart: FoodCartDetails? = null
)
