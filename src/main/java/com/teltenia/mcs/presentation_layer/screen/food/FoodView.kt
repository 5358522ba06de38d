/*
 * Declares the food screen's view commands; each annotation tells Moxy's view state whether and
 * how to keep a call, so that views attaching later can be replayed to the same state.
 */
package com.teltenia.mcs.presentation_layer.screen.food

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodDivisionModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FoodView : BaseFragmentView {
    /**
     * Skipped calls are never queued, so a recreated view does not reopen the dialog.
     */
    @StateStrategyType(SkipStrategy::class) fun showChooseDivisionDialog(divisions: List<FoodDivisionModel>)
    @StateStrategyType(AddToEndSingleStrategy::class) fun setDivision(division: FoodDivisionModel)
    @StateStrategyType(AddToEndSingleStrategy::class) fun activateConfirmButton()
    @StateStrategyType(AddToEndSingleStrategy::class) fun setRefreshing(isRefreshing: Boolean)
}
