/*
 * Maps a payment response to its model. paymentType must equal a PaymentType name in lowercase: a
 * constant named X matches only "x", and anything else becomes null.
 */
package com.teltenia.mcs.data_layer.model.food

fun OrderStandardPaymentResponse.toModel(): OrderStandardPaymentModel {
    return OrderStandardPaymentModel(
        paymentTypeRef,
        paymentTypeName,
        PaymentType.values().firstOrNull { it.name.lowercase() == paymentType },
        limit,
        used,
        isSelected
    )
}
