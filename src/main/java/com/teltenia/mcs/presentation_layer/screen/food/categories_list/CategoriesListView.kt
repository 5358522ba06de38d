/*
 * Declares the categories screen's view contract on top of BottomCartView and sets, per call, how
 * the state class stores it for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.data_layer.model.food.FoodDateModel
import com.teltenia.mcs.data_layer.model.food.FoodMealModel
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartView

/**
 * This is the default for every method here without its own annotation: only the latest call of
 * each kind is kept and replayed on attach.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CategoriesListView: BottomCartView {
    fun setRefreshing(isRefreshing: Boolean)
    fun updateCategoriesVisibility(
        isVisible: Boolean,
    )
fun setMeal(meal: FoodMealModel?)

    fun setDate(date: FoodDateModel)
    /**
     * The dialog requests are skipped rather than stored, so they never reopen when a view
     * reattaches.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showChooseMealDialog(meals: List<FoodMealModel>)
    @StateStrategyType(value = SkipStrategy::class)
    fun showChooseDateDialog(dates: List<FoodDateModel>)
    fun updateMealButtonVisibility(isVisible: Boolean)
    fun showCategoriesList(categories: List<FoodCategoriesListItemModel>)
}
