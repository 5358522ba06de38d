package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A dish as its details dialog shows it, keyed by its nomenclature id, with its nutrition values
 * ([pfc]).
 */
@Parcelize
data class FoodItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("weight") val weight: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("pfc") val pfc: FoodItemPfc? = null
) : Parcelable
