package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A dish within a set meal category; [isSelected] tells a dish already chosen (in the cart).
 */
@Parcelize
data class FoodComplexItemNomenclature(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("weight") val weight: String = "",
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("isSelected") val isSelected: Boolean = false
) : Parcelable
