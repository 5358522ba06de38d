package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A dish's nutrition values per 100 g: calories, proteins, fats and carbohydrates.
 */
@Parcelize
data class FoodItemPfc(
    @Expose @SerializedName("kkal") val kkal: Double? = null,
    @Expose @SerializedName("proteins") val proteins: Double? = null,
    @Expose @SerializedName("fats") val fats: Double? = null,
    @Expose @SerializedName("carbohydrate") val carbohydrate: Double? = null
) : Parcelable
