package com.teltenia.mcs.data_layer.model.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Creates an order from the cart of one division, meal and date (yyyyMMdd).
 */
data class FoodCreateOrderRequest(
    @Expose @SerializedName("divisionRef") val divisionId: String,
    @Expose @SerializedName("mealRef") val mealId: String,
    @Expose @SerializedName("date") val date: String
)
