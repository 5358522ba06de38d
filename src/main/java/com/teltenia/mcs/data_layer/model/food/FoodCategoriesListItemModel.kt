package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.food.FoodCategoryTypeCode
import kotlinx.parcelize.Parcelize

/**
 * A category of the canteen menu. [typeCode] tells what it holds (set meals, dishes, extras),
 * read from the server's code.
 */
@Parcelize
data class FoodCategoriesListItemModel(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("typeCode") val type: String? = null
) : Parcelable {
    val typeCode: FoodCategoryTypeCode
        get() = FoodCategoryTypeCode.getCode(type)
}
