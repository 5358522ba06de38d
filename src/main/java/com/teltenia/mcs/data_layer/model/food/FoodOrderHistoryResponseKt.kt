/*
 * Converts an order history response to its model, converting each item, while a null item list
 * stays null.
 */
@file:JvmName("FoodOrderHistoryResponseKt")

package com.teltenia.mcs.data_layer.model.food

fun FoodOrderHistoryResponse.toModel(): FoodOrderHistoryModel {
    return FoodOrderHistoryModel(
        items = items?.map {
            it.toModel()
        },
        isLastPage = isLastPage
    )
}
