/*
 * Wraps food service replies whose data is a single object, with a success flag beside it. The
 * nested subclasses choose the object's type, and passing one of them to Gson lets it resolve T
 * from the superclass. This matches the list-shaped FoodArrayResponse.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.food.ComplexCustomResponseModel
import com.teltenia.mcs.data_layer.model.food.FoodCartDetails
import com.teltenia.mcs.data_layer.model.food.FoodCategoryDishesDetailedModel
import com.teltenia.mcs.data_layer.model.food.FoodCategoryKitsDetailedModel
import com.teltenia.mcs.data_layer.model.food.FoodItem
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryResponse
import com.teltenia.mcs.data_layer.model.food.FoodProfileModel
import com.teltenia.mcs.data_layer.model.food.FoodReportModel
import com.teltenia.mcs.data_layer.model.food.OrderFeedback
import com.teltenia.mcs.data_layer.model.food.OrderModelResponse

sealed class FoodObjectResponse<T> {

    /**
     * Null when the key is absent, so a check such as success == true treats a missing flag as
     * failure.
     */
    @Expose
    @SerializedName(value = "success")
    var success: Boolean? = null

    /**
     * Null when the key is absent or null. This can happen even when success is true, since
     * nothing here ties the two together.
     */
    @Expose
    @SerializedName(value = "data")
    var data: T? = null

    /**
     * Prints the label FoodResponse, the same text FoodArrayResponse prints, so a log line alone
     * does not show which wrapper produced it.
     */
    override fun toString(): String {
        return "FoodResponse(success=$success, data=$data)"
    }

    /**
     * There are ten subclasses, one per object type. CartDetails here holds a single cart detail,
     * whereas FoodArrayResponse.CartDetails holds a list of them.
     */
    class DetailedCategory : FoodObjectResponse<FoodCategoryDishesDetailedModel>()
    class DetailedKits : FoodObjectResponse<FoodCategoryKitsDetailedModel>()
    class DetailedKit : FoodObjectResponse<ComplexCustomResponseModel>()
    class ProductDetails : FoodObjectResponse<FoodItem>()
    class CartDetails : FoodObjectResponse<FoodCartDetails>()
    class Order : FoodObjectResponse<OrderModelResponse>()
    class OrderHistory : FoodObjectResponse<FoodOrderHistoryResponse>()
    class Feedback : FoodObjectResponse<OrderFeedback>()
    class FoodProfile : FoodObjectResponse<FoodProfileModel>()
    class FoodReport : FoodObjectResponse<FoodReportModel>()
}
