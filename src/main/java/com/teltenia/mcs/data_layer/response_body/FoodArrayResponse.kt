/*
 * Wraps food service replies whose data is a list, with a success flag beside it. Each nested
 * subclass fixes the element type, so Gson parses data as that model.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.food.DeliveryPointModel
import com.teltenia.mcs.data_layer.model.food.FoodCart
import com.teltenia.mcs.data_layer.model.food.FoodCartDetails
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.data_layer.model.food.FoodDateModel
import com.teltenia.mcs.data_layer.model.food.FoodDivisionModel

sealed class FoodArrayResponse<T> {

    @Expose
    @SerializedName(value = "success")
    var success: Boolean? = null

    /**
     * Defaults to an empty list, which is kept when the key is absent. An explicit JSON null still
     * sets it to null despite the non-null type.
     */
    @Expose
    @SerializedName(value = "data")
    var data: List<T> = emptyList()

    override fun toString(): String {
        return "FoodResponse(success=$success, data=$data)"
    }

    /**
     * Each subclass only fixes T. Being sealed, these six are the only subclasses, so a when over
     * them can be exhaustive.
     */
    class Divisions : FoodArrayResponse<FoodDivisionModel>()
    class Meals : FoodArrayResponse<FoodDateModel>()
    class Categories : FoodArrayResponse<FoodCategoriesListItemModel>()
    class Carts : FoodArrayResponse<FoodCart>()
    class CartDetails : FoodArrayResponse<FoodCartDetails>()
    class DeliveryPoints : FoodArrayResponse<DeliveryPointModel>()
}
