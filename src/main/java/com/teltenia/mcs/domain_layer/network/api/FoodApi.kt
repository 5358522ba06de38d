/*
 * Declares the food ordering endpoints: divisions, meals, menus and categories, per-meal carts,
 * orders with delivery, payment and benefit changes, client profiles and reports, and order
 * feedback. Every annotation holds an absolute URL, which Retrofit uses as written instead of the
 * base URL of the instance that creates this interface. Most calls are scoped by divisionId. Cart
 * URLs are further addressed by date and mealId, and order URLs by an order id. The verb chosen on
 * a shared URL decides the action, so the same address can read, change or delete an order or a
 * cart.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.food.CreateOrderFeedbackRequest
import com.teltenia.mcs.data_layer.model.food.CreateOrderFeedbackRequestData
import com.teltenia.mcs.data_layer.model.food.CreateOrderRequest
import com.teltenia.mcs.data_layer.model.food.FoodCartPutRequest
import com.teltenia.mcs.data_layer.model.food.FoodCreateOrderRequest
import com.teltenia.mcs.data_layer.model.food.OrderChangePaymentsRequest
import com.teltenia.mcs.data_layer.model.food.OrderChangeQuantitativeBenefitsRequest
import com.teltenia.mcs.data_layer.model.food.OrderDeliveryPointTimeCommentRequest
import com.teltenia.mcs.data_layer.request_body.food.FoodProfileDetailsChangeRequest
import com.teltenia.mcs.data_layer.request_body.food.FoodReportRequest
import com.teltenia.mcs.data_layer.response_body.FoodArrayResponse
import com.teltenia.mcs.data_layer.response_body.FoodObjectResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FoodApi {
    /**
     * Lists the carts of a division. One cart's contents are fetched by getCartDetails with the
     * same divisionId plus date and mealId.
     */
    @GET("https://backend.example/api/v1/food/cart")
    fun getAllCarts(
        @Query("divisionId") divisionId: String
    ): ApiResponse<FoodArrayResponse.Carts>

    @GET("https://backend.example/api/v1/food/cart/{divisionId}/{date}/{mealId}")
    fun getCartDetails(
        @Path("date") date: String,
        @Path("mealId") mealId: String,
        @Path("divisionId") divisionId: String
    ): ApiResponse<FoodObjectResponse.CartDetails>

    /**
     * Removing one item returns the cart's updated details in the same response.
     */
    @DELETE("https://backend.example/api/v1/food/cart/{divisionId}/{date}/{mealId}/items/{itemId}")
    fun deleteItemFromCart(
        @Path("itemId") itemId: String,
        @Path("date") date: String,
        @Path("mealId") mealId: String,
        @Path("divisionId") divisionId: String
    ): ApiResponse<FoodObjectResponse.CartDetails>

    /**
     * Deletes the whole cart at this address. Unlike the other cart calls, its result is declared
     * as the array type FoodArrayResponse.CartDetails.
     */
    @DELETE("https://backend.example/api/v1/food/cart/{divisionId}/{date}/{mealId}")
    fun deleteOrder(
        @Path("date") date: String,
        @Path("mealId") mealId: String,
        @Path("divisionId") divisionId: String
    ): ApiResponse<FoodArrayResponse.CartDetails>

    /**
     * Adding and changing an item share FoodCartPutRequest. Adding posts to the items collection,
     * while changing puts to a specific itemId.
     */
    @POST("https://backend.example/api/v1/food/cart/{divisionId}/{date}/{mealId}/items")
    fun addItemToCart(
        @Path("date") date: String,
        @Path("mealId") mealId: String,
        @Path("divisionId") divisionId: String,
        @Body request: FoodCartPutRequest
    ): ApiResponse<FoodObjectResponse.CartDetails>

    @PUT("https://backend.example/api/v1/food/cart/{divisionId}/{date}/{mealId}/items/{itemId}")
    fun changeItemFromCart(
        @Path("itemId") itemId: String,
        @Path("date") date: String,
        @Path("mealId") mealId: String,
        @Path("divisionId") divisionId: String,
        @Body request: FoodCartPutRequest
    ): ApiResponse<FoodObjectResponse.CartDetails>

    /**
     * Categories, and the kits and menu below, are all read for a given date, meal and division.
     */
    @GET("https://backend.example/api/v1/food/categories")
    fun getCategories(
        @Query("date") date: String,
        @Query("mealId") mealId: String,
        @Query("divisionId") divisionId: String
    ): ApiResponse<FoodArrayResponse.Categories>

    /**
     * date, mealId and divisionId are nullable and left out of the URL when null, while
     * nomenclatureId is always sent.
     */
    @GET("https://backend.example/api/v1/food/complex")
    fun getComplex(
        @Query("date") date: String?,
        @Query("mealId") mealId: String?,
        @Query("divisionId") divisionId: String?,
        @Query("nomenclatureId") nomenclatureId: String
    ): ApiResponse<FoodObjectResponse.DetailedKits>

    /**
     * The URL placeholder is named nomenclatureId but binds to the Kotlin parameter
     * nomenclatureRef. Retrofit matches on the annotation value, so renaming the Kotlin parameter
     * alone changes nothing.
     */
    @GET("https://backend.example/api/v1/food/complex/custom/{nomenclatureId}")
    fun getComplexCustom(
        @Path("nomenclatureId") nomenclatureRef: String,
        @Query("date") date: String?,
        @Query("mealId") mealId: String?,
        @Query("divisionId") divisionId: String?
    ): ApiResponse<FoodObjectResponse.DetailedKit>

    @GET("https://backend.example/api/v1/food/divisions")
    fun getFoodDivisions(
    ): ApiResponse<FoodArrayResponse.Divisions>

    /**
     * The product id goes into the path, and the division goes into the query string.
     */
    @GET("https://backend.example/api/v1/food/nomenclature/{nomenclatureId}")
    fun getFoodProductDetails(
        @Path("nomenclatureId") nomenclatureId: String,
        @Query("divisionId") divisionId: String
    ): ApiResponse<FoodObjectResponse.ProductDetails>

    @GET("https://backend.example/api/v1/food/meals")
    fun getMeals(
        @Query("divisionId") divisionId: String
    ): ApiResponse<FoodArrayResponse.Meals>

    /**
     * Takes the same nullable date, meal and division trio as getComplex, but categoryId is always
     * sent.
     */
    @GET("https://backend.example/api/v1/food/menu")
    fun getMenu(
        @Query("date") date: String?,
        @Query("mealId") mealId: String?,
        @Query("divisionId") divisionId: String?,
        @Query("categoryId") categoryId: String
    ): ApiResponse<FoodObjectResponse.DetailedCategory>

    /**
     * Two createOrder overloads share one URL and differ only in body type. Kotlin picks one by
     * the static type of the request argument, and each body is serialized according to its own
     * class.
     */
    @POST("https://backend.example/api/v1/food/orders/{divisionId}")
    fun createOrder(
        @Path("divisionId") divisionId: String,
        @Body request: CreateOrderRequest
    ): ApiResponse<FoodObjectResponse.Order>

    @POST("https://backend.example/api/v1/food/orders/{divisionId}")
    fun createOrder(
        @Path("divisionId") divisionId: String,
        @Body request: FoodCreateOrderRequest
    ): ApiResponse<FoodObjectResponse.Order>

    /**
     * The order id is part of the path, so delivery points can only be asked for an order that
     * already has an id.
     */
    @GET("https://backend.example/api/v1/food/orders/{divisionId}/{id}/availableDeliveryPoints")
    fun getAvailableDeliveryPoints(
        @Path("divisionId") divisionId: String,
        @Path("id") id: String
    ): ApiResponse<FoodArrayResponse.DeliveryPoints>

    @GET("https://backend.example/api/v1/food/orders/{divisionId}/{id}")
    fun getOrderDetails(
        @Path("divisionId") divisionId: String,
        @Path("id") id: String
    ): ApiResponse<FoodObjectResponse.Order>

    /**
     * Paging, sorting and filter parameters are all nullable. Any that is null is dropped from the
     * query string, so a call with only divisionId sends none of them.
     */
    @GET("https://backend.example/api/v1/food/orders/{divisionId}")
    fun ordersHistory(
        @Path("divisionId") divisionId: String,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("sort") sort: String?,
        @Query("date") date: String?,
        @Query("status") status: String?
    ): ApiResponse<FoodObjectResponse.OrderHistory>

    /**
     * The same order URL carries four verbs: GET reads it, this PUT submits it without a body,
     * PATCH changes delivery point, time and comment, and DELETE cancels it. Each returns the
     * order.
     */
    @PUT("https://backend.example/api/v1/food/orders/{divisionId}/{id}")
    fun submitOrder(
        @Path("divisionId") divisionId: String,
        @Path("id") id: String
    ): ApiResponse<FoodObjectResponse.Order>

    @PATCH("https://backend.example/api/v1/food/orders/{divisionId}/{id}")
    fun changeDeliveryPointTimeComment(
        @Path("divisionId") divisionId: String,
        @Path("id") id: String,
        @Body request: OrderDeliveryPointTimeCommentRequest
    ): ApiResponse<FoodObjectResponse.Order>

    /**
     * Benefit and payment changes are separate PUTs to sub-paths of the order, and each returns
     * the updated order.
     */
    @PUT("https://backend.example/api/v1/food/orders/{divisionId}/{id}/quantitativeBenefits")
    fun changeQuantitativeBenefits(
        @Path("divisionId") divisionId: String,
        @Path("id") id: String,
        @Body request: OrderChangeQuantitativeBenefitsRequest
    ): ApiResponse<FoodObjectResponse.Order>

    @PUT("https://backend.example/api/v1/food/orders/{divisionId}/{id}/changePayments")
    fun changePayments(
        @Path("divisionId") divisionId: String,
        @Path("id") id: String,
        @Body request: OrderChangePaymentsRequest
    ): ApiResponse<FoodObjectResponse.Order>

    @DELETE("https://backend.example/api/v1/food/orders/{divisionId}/{id}")
    fun cancelOrder(
        @Path("divisionId") divisionId: String,
        @Path("id") id: String
    ): ApiResponse<FoodObjectResponse.Order>

    /**
     * The clients URL serves three actions: POST with a FoodReportRequest returns a report, GET
     * returns the profile, and PATCH edits the profile.
     */
    @POST("https://backend.example/api/v1/food/clients/{divisionId}")
    fun getReport(
        @Path("divisionId") divisionId: String,
        @Body request: FoodReportRequest
    ): ApiResponse<FoodObjectResponse.FoodReport>

    @GET("https://backend.example/api/v1/food/clients/{divisionId}")
    fun getProfile(
        @Path("divisionId") divisionId: String
    ): ApiResponse<FoodObjectResponse.FoodProfile>

    @PATCH("https://backend.example/api/v1/food/clients/{divisionId}")
    fun editProfile(
        @Path("divisionId") divisionId: String,
        @Body request: FoodProfileDetailsChangeRequest
    ): ApiResponse<FoodObjectResponse.FoodProfile>

    /**
     * Feedback is addressed by division and order. POST creates it, GET reads it, and PUT with the
     * extra feedbackId segment updates it.
     */
    @POST("https://backend.example/api/v1/food/feedbacks/{divisionId}/{orderId}")
    fun createOrderFeedback(
        @Path("divisionId") divisionId: String,
        @Path("orderId") orderId: String,
        @Body request: CreateOrderFeedbackRequest
    ): ApiResponse<FoodObjectResponse.Feedback>

    @GET("https://backend.example/api/v1/food/feedbacks/{divisionId}/{orderId}")
    fun getOrderFeedback(
        @Path("divisionId") divisionId: String,
        @Path("orderId") orderId: String
    ): ApiResponse<FoodObjectResponse.Feedback>

    /**
     * The body here is a bare list of CreateOrderFeedbackRequestData, not the
     * CreateOrderFeedbackRequest wrapper used when creating feedback.
     */
    @PUT("https://backend.example/api/v1/food/feedbacks/{divisionId}/{orderId}/{feedbackId}")
    fun updateOrderFeedback(
        @Path("divisionId") divisionId: String,
        @Path("orderId") orderId: String,
        @Path("feedbackId") feedbackId: String,
        @Body request: List<CreateOrderFeedbackRequestData>
    ): ApiResponse<FoodObjectResponse.Feedback>
}
