/*
 * Declares the cart list screen's view contract, replaying every call by default under
 * AddToEndSingleStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodCart
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CartListView : BaseFragmentView {

    /**
     * Overrides the default so list updates are never queued, so a newly attached view gets a list
     * only when one is sent again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showList(items: List<FoodCart>)

    fun setIsRefreshing(isRefreshing: Boolean)

}
