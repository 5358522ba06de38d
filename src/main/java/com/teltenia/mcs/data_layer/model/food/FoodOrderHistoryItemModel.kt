/*
 * Holds an order history entry for the screen, built by toModel. Status and payment status are
 * enum constants here, and each is null when the raw string was null or matched no constant.
 */
package com.teltenia.mcs.data_layer.model.food

import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter

data class FoodOrderHistoryItemModel(
    val id: String? = null,
    val amount: Double? = null,
    val deliveryTime: String? = null,
    val orderDate: String? = null,
    val status: OrderHistoryPresenter.Companion.OrderStatus? = null,
    val statusName: String? = null,

    val paymentStatus: OnlinePaymentStatus? = null
)
