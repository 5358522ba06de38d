package com.teltenia.mcs.data_layer.model.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A meal offered on a canteen date (breakfast, lunch, ...): its id and the title shown to the user.
 */
data class FoodMealModel(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null
) : Serializable
