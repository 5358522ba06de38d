/*
 * Declares the calls the single-category screen's presenter makes on its view, on top of the cart
 * view's calls, and the type-level annotation makes AddToEndSingleStrategy the default strategy
 * for these methods.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodMenuDishModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SingleCategoryView: BottomCartView {

    fun showMenuList(menuItems: List<FoodMenuItem>)

    fun openProductDetailsDialog(dish: FoodMenuDishModel)

    fun setIsRefreshing(isRefreshing: Boolean)
}
