/*
 * Declares the contract the cart details presenter drives and that CartDetailsView$$State queues;
 * the annotation on the interface sets the default strategy.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_details

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.product_details_dialog.ProductDetailFragment

/**
 * Methods without their own annotation, such as showPrice, use this strategy and are replayed to a
 * reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CartDetailsView : BaseFragmentView {

    fun showMenuList(menuItems: List<FoodMenuItem>)

    fun showDate(date: String)

    fun showPrice(price: Double)

    fun setIsRefreshing(isRefreshing: Boolean)

    /**
     * Overrides the default: dialog requests are not kept for later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDialog(title: String, func: () -> Unit)

    @StateStrategyType(SkipStrategy::class)
    fun openProductDetailsScreen(fragment: ProductDetailFragment)

}
