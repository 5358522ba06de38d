package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A category of a set meal (complex): the dishes to choose from, how many of them may be chosen
 * ([maxCount]) and whether a choice is required.
 */
@Parcelize
data class FoodComplexItemModel(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("maxCount") val maxCount: Int? = null,
    @Expose @SerializedName("isRequired") val isRequired: Boolean? = null,
    @Expose @SerializedName("items") val items: List<FoodComplexItemNomenclature>? = null
) : Parcelable
