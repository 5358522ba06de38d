/*
 * Converts a parsed order response into the detailed order model, copying most fields as they are
 * and turning the order and payment status strings into enum constants.
 */
package com.teltenia.mcs.data_layer.model.food

import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter

/**
 * Order status must equal a constant name exactly, but payment status must equal a constant name
 * in lowercase. Unmatched or null strings become null, and a null payment list stays null.
 */
fun OrderModelResponse.toDetailedModel(): OrderDetailedModel {
    return OrderDetailedModel(
        id,
        number,
        OrderHistoryPresenter.Companion.OrderStatus.values().firstOrNull { it.name == status },
        statusName,
        orderDate,
        mealId,
        mealName,
        deliveryPointRef,
        deliveryPointName,
        deliveryTime,
        cancellationReason,
        comment,
        items,
        OnlinePaymentStatus.values().firstOrNull { it.name.lowercase() == statusPayment },
        confirmationUrl,
        quantitativeBenefits,
        usedBenefits,
        manuallyBenefits,
        standardPayments?.map { it.toModel() },
        orderAmount,
        standardPaymentsAmount,
        benefitsTotalAmount,
        benefitsAutoAmount,
        benefitsManuallyAmount,
        benefitsQuantitativeAmount
    )
}
