package com.teltenia.mcs.data_layer.model.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A date the canteen takes orders for (an ISO date string), with the meals offered on it.
 */
data class FoodDateModel(
    @Expose @SerializedName("date") val date: String? = null,
    @Expose @SerializedName("meals") val meals: List<FoodMealModel>? = null
) : Serializable
