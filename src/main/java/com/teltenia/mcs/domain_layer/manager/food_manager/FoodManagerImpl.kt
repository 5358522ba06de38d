/*
 * Wraps the food service's network calls as ApiResponse results and keeps the chosen food division
 * in local preferences. Each network method makes one FoodApi call and checks that it succeeded,
 * and most also check that a body or its data is present. It then takes the envelope's data,
 * casting the body to the expected FoodObjectResponse or FoodArrayResponse subtype where needed,
 * and returns it through Response.success; in every other case it passes response.error through.
 * Several order methods first convert the raw data with toDetailedModel or toModel. saveDivision
 * and loadDivision share one preference key, so loadDivision returns null until a division has
 * been saved.
 */
package com.teltenia.mcs.domain_layer.manager.food_manager

import com.google.gson.GsonBuilder
import com.teltenia.mcs.data_layer.model.food.ComplexCustomResponseModel
import com.teltenia.mcs.data_layer.model.food.CreateOrderFeedbackRequest
import com.teltenia.mcs.data_layer.model.food.CreateOrderFeedbackRequestData
import com.teltenia.mcs.data_layer.model.food.CreateOrderRequest
import com.teltenia.mcs.data_layer.model.food.DeliveryPointModel
import com.teltenia.mcs.data_layer.model.food.FoodCart
import com.teltenia.mcs.data_layer.model.food.FoodCartDetails
import com.teltenia.mcs.data_layer.model.food.FoodCartPutRequest
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.data_layer.model.food.FoodCategoryDishesDetailedModel
import com.teltenia.mcs.data_layer.model.food.FoodCategoryKitsDetailedModel
import com.teltenia.mcs.data_layer.model.food.FoodCreateOrderRequest
import com.teltenia.mcs.data_layer.model.food.FoodDateModel
import com.teltenia.mcs.data_layer.model.food.FoodDivisionModel
import com.teltenia.mcs.data_layer.model.food.FoodItem
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryModel
import com.teltenia.mcs.data_layer.model.food.toModel
import com.teltenia.mcs.data_layer.model.food.FoodProfileModel
import com.teltenia.mcs.data_layer.model.food.FoodReportModel
import com.teltenia.mcs.data_layer.model.food.OrderChangePaymentsRequest
import com.teltenia.mcs.data_layer.model.food.OrderChangeQuantitativeBenefitsRequest
import com.teltenia.mcs.data_layer.model.food.OrderDeliveryPointTimeCommentRequest
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel
import com.teltenia.mcs.data_layer.model.food.OrderFeedback
import com.teltenia.mcs.data_layer.model.food.OrderModelResponse
import com.teltenia.mcs.data_layer.model.food.toDetailedModel
import com.teltenia.mcs.data_layer.model.food.UsedBenefitModel
import com.teltenia.mcs.data_layer.model.food.UsedNomenclatureBenefitModel
import com.teltenia.mcs.data_layer.model.food.UsedPaymentModel
import com.teltenia.mcs.data_layer.model.food.UsedQuantitativeBenefitModel
import com.teltenia.mcs.data_layer.request_body.food.FoodProfileDetailsChangeRequest
import com.teltenia.mcs.data_layer.request_body.food.FoodReportRequest
import com.teltenia.mcs.data_layer.response_body.FoodArrayResponse
import com.teltenia.mcs.data_layer.response_body.FoodObjectResponse
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.FoodApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

/**
 * The api backs every network method; database is used only through its preferences, by
 * saveDivision and loadDivision.
 */
class FoodManagerImpl(
    private val api : FoodApi,
    private val database: Database
    ) : FoodManager {

    companion object {
        /**
         * Preference key that both saveDivision and loadDivision must use for the stored division
         * JSON.
         */
        private const val FOOD_DIVISION_ID = "foodDivision"
        /**
         * Fallback given to getString when nothing is stored; loadDivision treats it, like any
         * empty string, as no saved division.
         */
        private const val NULL_DIVISION_VALUE = ""
    }

    /**
     * Success only needs the call to succeed, not a body, so a success here may wrap a null list
     * when value or its data is null.
     */
    override fun getDivisions(): ApiResponse<List<FoodDivisionModel>> {
        val response = api.getFoodDivisions()
        return if (response.isSuccessful) {
            ApiResponse(Response.success(response.value?.data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Each call overwrites the previous division; apply() updates the in-memory preferences at
     * once and writes to disk in the background, so a later loadDivision sees the new value.
     */
    override fun saveDivision(division: FoodDivisionModel) {
        database.preferences.edit().putString(
            FOOD_DIVISION_ID,
            GsonBuilder().create().toJson(division)
        ).apply()
    }

    override fun loadDivision(): FoodDivisionModel? {
        // The platform getString signature allows null, hence the safe call on the next line.
        val string = database.preferences.getString(FOOD_DIVISION_ID, NULL_DIVISION_VALUE)
        // A missing, null or empty value skips parsing and falls through to return null.
        if (string?.isNotEmpty() == true)  {
            // Gson throws on malformed stored JSON, and nothing here catches it; a stored JSON
            // null parses to null and also ends in return null.
            GsonBuilder().create().fromJson(string, FoodDivisionModel::class.java)?.let {
                return it
            }
        }
        return null
    }

    /**
     * Same unwrap rule as getDivisions: a success may carry a null list.
     */
    override fun getMeals(divisionId: String): ApiResponse<List<FoodDateModel>> {
        val response = api.getMeals(divisionId)
        return if (response.isSuccessful) {
            ApiResponse(Response.success(response.value?.data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * The three filters are forwarded in the same order; as with getDivisions, a success may carry
     * null data.
     */
    override fun getCategories(
        date: String,
        mealId: String,
        divisionId: String): ApiResponse<List<FoodCategoriesListItemModel>
    > {
        val response = api.getCategories(date, mealId, divisionId)
        return if (response.isSuccessful) {
            ApiResponse(Response.success(response.value?.data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getMenuForCategory(
        date: String?,
        mealId: String?,
        categoryId: String,
        divisionId: String?
    ): ApiResponse<FoodCategoryDishesDetailedModel> {
        // The api takes divisionId before categoryId, unlike this method's parameter order.
        val response = api.getMenu(date, mealId, divisionId, categoryId)
        // Only value is checked, not its data; the cast assumes a DetailedCategory body and throws
        // ClassCastException for any other subtype.
        return if (response.isSuccessful && response.value != null) {
                ApiResponse(Response.success((response.value as FoodObjectResponse.DetailedCategory).data))
            } else {
                ApiResponse(response.error)
            }
    }

    override fun getComplex(
        nomenclatureId: String,
        date: String?,
        mealId: String?,
        divisionId: String?
    ): ApiResponse<FoodCategoryKitsDetailedModel> {
        // nomenclatureId goes last in the api call although it is this method's first parameter.
        val response = api.getComplex(date, mealId, divisionId, nomenclatureId)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.DetailedKits).data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getComplexCustom(
        nomenclatureId: String,
        date: String?,
        mealId: String?,
        divisionId: String?
    ): ApiResponse<ComplexCustomResponseModel> {
        // Unlike getComplex, nomenclatureId is passed first here, and the body is cast to
        // DetailedKit rather than DetailedKits.
        val response = api.getComplexCustom(nomenclatureId, date, mealId, divisionId)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.DetailedKit).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Same checks as getMenuForCategory, with the body cast to ProductDetails.
     */
    override fun getFoodProductDetails(nomenclatureId: String, divisionId: String): ApiResponse<FoodItem> {
        val response = api.getFoodProductDetails(nomenclatureId, divisionId)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.ProductDetails).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * The non-null check on value is what the !! below relies on.
     */
    override fun getAllCarts(divisionId: String): ApiResponse<List<FoodCart>> {
        val response = api.getAllCarts(divisionId)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value!!.data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getCartDetails(date: String, mealId: String, divisionId: String): ApiResponse<FoodCartDetails> {
        val response = api.getCartDetails(date, mealId, divisionId)
        // Casting to the nullable type lets a null value give null data instead of throwing. For
        // example, value null gives null data and so the error branch, so a success here always
        // carries cart details.
        return if (response.isSuccessful && (response.value as FoodObjectResponse.CartDetails?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.CartDetails).data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun deleteOrder(
        date: String,
        mealId: String,
        divisionId: String
    ): ApiResponse<List<FoodCartDetails>> {
        // Unlike the cart item methods, success returns a list of cart details, and only when that
        // list is non-null.
        val response = api.deleteOrder(date, mealId, divisionId)
        return if (response.isSuccessful && response.value?.data != null) {
            ApiResponse(Response.success(response.value!!.data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun addItemToCart(
        date: String,
        mealId: String,
        divisionId: String,
        body: FoodCartPutRequest
    ): ApiResponse<FoodCartDetails> {
        // date, mealId and divisionId identify the cart as in getCartDetails; the returned cart
        // reflects the change.
        val response = api.addItemToCart(date, mealId, divisionId, body)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.CartDetails?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.CartDetails).data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun changeItemFromCart(
        itemId: String,
        date: String,
        mealId: String,
        divisionId: String,
        body: FoodCartPutRequest
    ): ApiResponse<FoodCartDetails> {
        // itemId picks the cart line to change, and the body carries its new state.
        val response = api.changeItemFromCart(itemId, date, mealId, divisionId, body)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.CartDetails?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.CartDetails).data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun deleteItemFromCart(
        itemId: String,
        date: String,
        mealId: String,
        divisionId: String
    ): ApiResponse<FoodCartDetails> {
        // Success returns the cart after removal and needs non-null cart data, as in the other
        // cart methods.
        val response = api.deleteItemFromCart(itemId, date, mealId, divisionId)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.CartDetails?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.CartDetails).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * This overload is chosen when the body is a FoodCreateOrderRequest. It returns the converted
     * OrderDetailedModel, while the CreateOrderRequest overload further down returns the raw
     * OrderModelResponse.
     */
    override fun createOrder(
        divisionId: String,
        body: FoodCreateOrderRequest
    ): ApiResponse<OrderDetailedModel> {
        val response = api.createOrder(divisionId, body)
        return if (response.isSuccessful && response.value?.data != null) {
            // The guard above ensures data is non-null before toDetailedModel converts it.
            ApiResponse(Response.success(response.value!!.data!!.toDetailedModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * All paging and filter arguments are nullable and forwarded unchanged; non-null data is
     * converted with toModel.
     */
    override fun getOrdersHistory(
        divisionId: String,
        page: Int?,
        size: Int?,
        sort: String?,
        date: String?,
        status: String?
    ): ApiResponse<FoodOrderHistoryModel> {
        val response = api.ordersHistory(divisionId, page, size, sort, date, status)
        return if (response.isSuccessful && response.value?.data != null) {
            ApiResponse(Response.success(response.value!!.data!!.toModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getOrderFeedback(orderId: String, divisionId: String): ApiResponse<OrderFeedback> {
        // The api takes divisionId before orderId, the reverse of this method's parameter order;
        // the same holds for both feedback methods below.
        val response = api.getOrderFeedback(divisionId, orderId)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.Feedback?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.Feedback).data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun createOrderFeedback(
        orderId: String,
        divisionId: String,
        body: CreateOrderFeedbackRequest
    ): ApiResponse<OrderFeedback> {
        // Success needs non-null Feedback data, checked through a nullable cast as in the cart
        // methods.
        val response = api.createOrderFeedback(divisionId, orderId, body)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.Feedback?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.Feedback).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Unlike createOrderFeedback, the update body is a plain list of
     * CreateOrderFeedbackRequestData, addressed by feedbackId.
     */
    override fun updateOrderFeedback(
        orderId: String,
        divisionId: String,
        feedbackId: String,
        body: List<CreateOrderFeedbackRequestData>
    ): ApiResponse<OrderFeedback> {
        val response = api.updateOrderFeedback(divisionId, orderId, feedbackId, body)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.Feedback?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.Feedback).data))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getAvailableDeliveryPoints(
        divisionId: String,
        id: String
    ): ApiResponse<List<DeliveryPointModel>> {
        val response = api.getAvailableDeliveryPoints(divisionId, id)
        // An empty list goes to the error branch, as does a null one, so callers never get an
        // empty success.
        return if (response.isSuccessful && response.value?.data?.isNotEmpty() == true) {
            ApiResponse(Response.success((response.value as FoodArrayResponse.DeliveryPoints).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * This overload returns the Order data unconverted; the cast to the nullable type keeps a null
     * value out of the success branch.
     */
    override fun createOrder(divisionId: String, body: CreateOrderRequest): ApiResponse<OrderModelResponse> {
        val response = api.createOrder(divisionId, body)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.Order?)?.data != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.Order).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * The guard means a success here always holds a converted, non-null order.
     */
    override fun getOrderDetails(divisionId: String, id: String): ApiResponse<OrderDetailedModel> {
        // Uses the same Order subtype as the CreateOrderRequest overload, but converts its data
        // with toDetailedModel.
        val response = api.getOrderDetails(divisionId, id)
        return if (response.isSuccessful && (response.value as FoodObjectResponse.Order?)?.data != null) {
            ApiResponse(Response.success(((response.value as FoodObjectResponse.Order).data)!!.toDetailedModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun changeDeliveryPointTimeComment(
        divisionId: String,
        id: String,
        deliveryPointRef: String?,
        deliveryTime: String?,
        comment: String?
    ): ApiResponse<OrderDetailedModel> {
        // The request constructor takes the comment before the delivery time, the reverse of this
        // method's parameter order; null values are forwarded as is.
        val response = api.changeDeliveryPointTimeComment(
            divisionId,
            id,
            OrderDeliveryPointTimeCommentRequest(deliveryPointRef, comment, deliveryTime),
        )
        return if (response.isSuccessful && response.value?.data != null) {
            ApiResponse(Response.success(response.value!!.data!!.toDetailedModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Submit and cancel both return the updated order, converted with toDetailedModel once its
     * data is non-null.
     */
    override fun submitOrder(divisionId: String, id: String): ApiResponse<OrderDetailedModel> {
        val response = api.submitOrder(divisionId, id)
        return if (response.isSuccessful &&  response.value?.data != null) {
            ApiResponse(Response.success(response.value!!.data!!.toDetailedModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Same shape as submitOrder, differing only in the api call.
     */
    override fun cancelOrder(divisionId: String, id: String): ApiResponse<OrderDetailedModel> {
        val response = api.cancelOrder(divisionId, id)
        return if (response.isSuccessful && response.value?.data != null) {
            ApiResponse(Response.success(response.value!!.data!!.toDetailedModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun changePayments(
        divisionId: String,
        id: String,
        benefitRef: String?,
        paymentRef: String?
    ): ApiResponse<OrderDetailedModel> {
        // Each reference becomes a one-element list, or an empty list when null. For example,
        // benefitRef "b1" with paymentRef null sends benefits [UsedBenefitModel("b1")] and
        // payments [].
        val response = api.changePayments(
            divisionId,
            id,
            OrderChangePaymentsRequest(
                benefitRef?.let{listOf(UsedBenefitModel(it))} ?: listOf(),
                paymentRef?.let{listOf(UsedPaymentModel(it))} ?: listOf()
            ),
            )
        return if (response.isSuccessful && response.value?.data != null) {
            ApiResponse(Response.success(response.value!!.data!!.toDetailedModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun changeQuantitativeBenefits(
        divisionId: String,
        id: String,
        benefitTypeRef: String,
        nomenclatureRef: String
    ): ApiResponse<OrderDetailedModel> {
        // Both references must be non-blank to build one benefit entry. For example,
        // benefitTypeRef "t" with nomenclatureRef "" sends an empty benefit list.
        val request =
            if (benefitTypeRef.isNotBlank() && nomenclatureRef.isNotBlank()) {
                OrderChangeQuantitativeBenefitsRequest(
                    listOf(
                        UsedQuantitativeBenefitModel(
                            benefitTypeRef,
                            listOf(UsedNomenclatureBenefitModel(nomenclatureRef))
                        )
                    )
                )
            } else {
                OrderChangeQuantitativeBenefitsRequest(listOf())
            }

        // Like the other order changes, success returns the converted order when data is non-null.
        val response = api.changeQuantitativeBenefits(divisionId, id,request)
        return if (response.isSuccessful && response.value?.data != null) {
            ApiResponse(Response.success(response.value!!.data!!.toDetailedModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Only value is checked; the cast assumes a FoodProfile body and throws for any other subtype.
     */
    override fun getProfile(divisionId: String): ApiResponse<FoodProfileModel> {
        val response = api.getProfile(divisionId)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.FoodProfile).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Sends the changed details and returns the profile from the response, using the same checks
     * and cast as getProfile.
     */
    override fun editProfile(
        divisionId: String,
        request: FoodProfileDetailsChangeRequest
    ): ApiResponse<FoodProfileModel> {
        val response = api.editProfile(divisionId, request)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.FoodProfile).data))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * The report request is forwarded unchanged; the body is cast to FoodReport with only the
     * non-null check on value.
     */
    override fun getReport(
        divisionId: String,
        request: FoodReportRequest
    ): ApiResponse<FoodReportModel> {
        val response = api.getReport(divisionId,request)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success((response.value as FoodObjectResponse.FoodReport).data))
        } else {
            ApiResponse(response.error)
        }
    }
}
