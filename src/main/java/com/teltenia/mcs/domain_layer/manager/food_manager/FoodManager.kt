/*
 * Declares the food-ordering operations of the domain layer. Every method except saveDivision and
 * loadDivision returns an ApiResponse wrapping a food data-layer model. Most calls are scoped by a
 * divisionId. saveDivision takes a FoodDivisionModel, and loadDivision returns one that may be
 * null, so callers must handle its absence. Cart operations are keyed by date, mealId and
 * division. Order operations are keyed by division and order id.
 */
package com.teltenia.mcs.domain_layer.manager.food_manager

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
import com.teltenia.mcs.data_layer.model.food.FoodProfileModel
import com.teltenia.mcs.data_layer.model.food.FoodReportModel
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel
import com.teltenia.mcs.data_layer.model.food.OrderFeedback
import com.teltenia.mcs.data_layer.model.food.OrderModelResponse
import com.teltenia.mcs.data_layer.request_body.food.FoodProfileDetailsChangeRequest
import com.teltenia.mcs.data_layer.request_body.food.FoodReportRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface FoodManager {
    fun getDivisions(): ApiResponse<List<FoodDivisionModel>>

    fun saveDivision(division: FoodDivisionModel)
    fun loadDivision(): FoodDivisionModel?
    fun getMeals(divisionId: String): ApiResponse<List<FoodDateModel>>
    /**
     * page and size default to null, but sort, date and status have no default. Callers must
     * therefore pass those three explicitly, even when the value is null.
     */
    fun getOrdersHistory(
        divisionId: String,
        page: Int? = null,
        size: Int? = null,
        sort: String?,
        date: String?,
        status: String?,
    ): ApiResponse<FoodOrderHistoryModel>

    fun getOrderDetails(divisionId: String, id: String): ApiResponse<OrderDetailedModel>
    /**
     * All four arguments are required, and the result is the full OrderDetailedModel rather than
     * just the changed benefit.
     */
    fun changeQuantitativeBenefits(
        divisionId: String,
        id: String,
        benefitTypeRef: String,
        nomenclatureRef: String,
    ): ApiResponse<OrderDetailedModel>

    /**
     * The three trailing parameters default to null, so a caller can pass by name only the
     * delivery point, time or comment it is changing.
     */
    fun changeDeliveryPointTimeComment(
        divisionId: String,
        id: String,
        deliveryPointRef: String? = null,
        deliveryTime: String? = null,
        comment: String? = null,
    ): ApiResponse<OrderDetailedModel>

    /**
     * As with the delivery call above, benefitRef and paymentRef default to null, so either can be
     * passed alone by name.
     */
    fun changePayments(
        divisionId: String,
        id: String,
        benefitRef: String? = null,
        paymentRef: String? = null,
    ): ApiResponse<OrderDetailedModel>

    fun submitOrder(divisionId: String, id: String): ApiResponse<OrderDetailedModel>
    fun cancelOrder(divisionId: String, id: String): ApiResponse<OrderDetailedModel>
    /**
     * All arguments are non-null here, while the category-menu call below accepts null date, meal
     * and division and requires only categoryId.
     */
    fun getCategories(date: String, mealId: String, divisionId: String): ApiResponse<List<FoodCategoriesListItemModel>>
    fun getMenuForCategory(
        date: String?,
        mealId: String?,
        categoryId: String,
        divisionId: String?,
    ): ApiResponse<FoodCategoryDishesDetailedModel>

    fun getFoodProductDetails(nomenclatureId: String, divisionId: String): ApiResponse<FoodItem>
    /**
     * Adding an item and changing it share the FoodCartPutRequest body. Changing also needs the
     * itemId, and each cart mutation returns the resulting FoodCartDetails.
     */
    fun addItemToCart(
        date: String,
        mealId: String,
        divisionId: String,
        body: FoodCartPutRequest,
    ): ApiResponse<FoodCartDetails>

    fun getCartDetails(
        date: String,
        mealId: String,
        divisionId: String,
    ): ApiResponse<FoodCartDetails>

    fun changeItemFromCart(
        itemId: String,
        date: String,
        mealId: String,
        divisionId: String,
        body: FoodCartPutRequest,
    ): ApiResponse<FoodCartDetails>

    /**
     * Unlike add and change, deletion takes no body: the itemId together with date, meal and
     * division identifies the entry.
     */
    fun deleteItemFromCart(
        itemId: String,
        date: String,
        mealId: String,
        divisionId: String,
    ): ApiResponse<FoodCartDetails>

    /**
     * The two createOrder overloads differ only by body type, and the compiler picks one by the
     * argument's static type. Passing a CreateOrderRequest yields an OrderModelResponse, and
     * passing a FoodCreateOrderRequest yields an OrderDetailedModel.
     */
    fun createOrder(divisionId: String, body: CreateOrderRequest): ApiResponse<OrderModelResponse>
    fun createOrder(divisionId: String, body: FoodCreateOrderRequest): ApiResponse<OrderDetailedModel>
    fun getAllCarts(divisionId: String): ApiResponse<List<FoodCart>>

    fun getComplex(
        nomenclatureId: String,
        date: String?,
        mealId: String?,
        divisionId: String?,
    ): ApiResponse<FoodCategoryKitsDetailedModel>

    fun getComplexCustom(
        nomenclatureId: String,
        date: String?,
        mealId: String?,
        divisionId: String?,
    ): ApiResponse<ComplexCustomResponseModel>

    /**
     * Despite the name, this is keyed by date, meal and division rather than an order id, and it
     * returns a list of FoodCartDetails.
     */
    fun deleteOrder(date: String, mealId: String, divisionId: String): ApiResponse<List<FoodCartDetails>>

    fun getAvailableDeliveryPoints(divisionId: String, id: String): ApiResponse<List<DeliveryPointModel>>

    fun getProfile(divisionId: String): ApiResponse<FoodProfileModel>
    fun editProfile(divisionId: String, request: FoodProfileDetailsChangeRequest): ApiResponse<FoodProfileModel>
    fun getReport(divisionId: String, request: FoodReportRequest): ApiResponse<FoodReportModel>

    fun getOrderFeedback(orderId: String, divisionId: String): ApiResponse<OrderFeedback>

    /**
     * Updating requires an existing feedbackId and sends only a list of
     * CreateOrderFeedbackRequestData, whereas creation sends a whole CreateOrderFeedbackRequest.
     */
    fun updateOrderFeedback(
        orderId: String,
        divisionId: String,
        feedbackId: String,
        body: List<CreateOrderFeedbackRequestData>,
    ): ApiResponse<OrderFeedback>

    fun createOrderFeedback(orderId: String, divisionId: String, body: CreateOrderFeedbackRequest): ApiResponse<OrderFeedback>
}
