/*
 * Holds one page of order history items and a flag marking the final page.
 */
package com.teltenia.mcs.data_layer.model.food

data class FoodOrderHistoryModel(
    val items: List<FoodOrderHistoryItemModel>? = null,
    val isLastPage: Boolean = false
)
