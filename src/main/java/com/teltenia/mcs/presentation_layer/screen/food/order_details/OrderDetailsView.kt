/*
 * Declares what the order-details presenter can ask its screen to do: fill order fields, show item
 * and price lists, show rating forms and button states, refresh, and open a dialog with a
 * callback. OrderDetailsView$$State implements these methods and queues each call under the
 * strategy chosen by the annotations here.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_details

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.OnlinePaymentStatus
import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.data_layer.model.food.OrderItemModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter
import com.teltenia.mcs.presentation_layer.view_holder.OrderPricesViewHolder

/**
 * Class-wide default: each method without its own annotation uses AddToEndSingleStrategy, keeping
 * only its latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderDetailsView : BaseFragmentView {

    fun setOrderStatus(statusValue: OrderHistoryPresenter.Companion.OrderStatus)
    fun setOrderNumber(number: String)
    fun setOrderAddress(address: String)
    fun setOrderComment(comment: String?)
    fun setOrderPayment(payment: String)
    fun setOrderPaymentStatus(paymentStatus: OnlinePaymentStatus?)

    fun showMenuList(menuItems: List<OrderItemModel>)

    fun setAmount(amount: Double)
    fun setPrices(prices: List<OrderPricesViewHolder.Model>)

    fun setOrderCartPayment(price: Double)
    fun showOrderCartPayment(show: Boolean)

    fun setCancellationReason(reason: String?)

    fun showRatingForm(items: List<OrderFeedbackQuestion>)
    fun showRated(items: List<OrderFeedbackQuestion>)

    fun showEditBtn(show: Boolean)
    fun showCancelBtn(show: Boolean)
    fun validateRateBtn(show: Boolean)

    fun setIsRefreshing(isRefreshing: Boolean)

    /**
     * Overrides the default so the dialog reaches only views attached at call time and is never
     * replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDialog(title: String, func: () -> Unit)
}
