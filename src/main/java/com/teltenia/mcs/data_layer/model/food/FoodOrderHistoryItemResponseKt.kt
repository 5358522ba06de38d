/*
 * Maps a response to FoodOrderHistoryItemModel, copying the plain fields and looking up enums by
 * exact, case-sensitive name.
 */
package com.teltenia.mcs.data_layer.model.food

import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter

fun FoodOrderHistoryItemResponse.toModel(): FoodOrderHistoryItemModel = FoodOrderHistoryItemModel(
    id = this.Id,
    amount = this.amount,
    deliveryTime = this.deliveryTime,
    orderDate = this.orderDate,
    status = if (this.status != null) {
        // A status that differs from a constant's name only in letter case matches nothing, so it
        // becomes null just like an unknown value.
        OrderHistoryPresenter.Companion.OrderStatus.values().firstOrNull {
            it.name == this.status
        }
    } else null,
    statusName = this.statusName,
    paymentStatus = if (this.statusPayment != null) {
        OnlinePaymentStatus.values().firstOrNull { status -> status.name == this.statusPayment }
    }else null
)
