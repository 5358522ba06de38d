/*
 * Fetches the details of the first order in a history through the presenter's food manager, scoped
 * to the presenter's division id, and returns the response unchanged.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryModel
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

/** Loads the details of the first order in the history. */
internal class OrderDetailsLoader(
    val presenter: OrderingPresenter,
    val orderHistory: FoodOrderHistoryModel
) : () -> ApiResponse<OrderDetailedModel> {
    override fun invoke(): ApiResponse<OrderDetailedModel> {
        return presenter.foodManager.getOrderDetails(
            presenter.divisionId,
            orderHistory.items!![0].id ?: ""
        )
    }
}
