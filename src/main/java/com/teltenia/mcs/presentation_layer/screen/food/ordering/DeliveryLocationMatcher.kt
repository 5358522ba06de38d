/*
 * Acts as a callback on a loaded order, reporting to the presenter the list position of the
 * order's delivery point.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import com.teltenia.mcs.data_layer.model.food.DeliveryPointModel
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel

/** Selects every delivery point whose id matches the order's delivery point reference. */
internal class DeliveryLocationMatcher(val delPoints: List<DeliveryPointModel>, val presenter: OrderingPresenter) :
    (OrderDetailedModel) -> Unit {
    override fun invoke(order: OrderDetailedModel) {
        // Scans the whole list without stopping, so every matching index is reported in ascending
        // order; with no match the presenter is never called.
        delPoints.forEachIndexed { i, point ->
            if (point.id == order.deliveryPointRef) {
                presenter.onDeliveryLocationChanged(i)
            }
        }

    }
}
