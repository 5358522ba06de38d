/*
 * Declares the calls that can be made on the product details dialog view: loading, a loaded
 * FoodItem, an error, a message, an info dialog and hide. Calls default to AddToEndSingleStrategy,
 * which keeps the latest of each for reattaching views. showInfoDialog and hide use SkipStrategy
 * instead and are never replayed.
 */
package com.teltenia.mcs.presentation_layer.dialog.product_details_dialog

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodItem
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProductDetailView : BaseView {

    fun onLoading()

    fun onLoaded(item: FoodItem)

    fun onError(err: ApiError?)

    fun showMessage(msg: String)

    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, description: String? = null)

    @StateStrategyType(SkipStrategy::class)
    fun hide()

}
