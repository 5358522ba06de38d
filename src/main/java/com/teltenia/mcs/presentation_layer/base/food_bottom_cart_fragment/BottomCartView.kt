package com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * setCartNumber keeps only its latest call in the view state, so a recreated view gets just the
 * last count.
 */
interface BottomCartView : BaseFragmentView {

    /**
     * Обновляет количество позиций в корзине (отображает в BottomCart блоке)
     * @param cartsQuantity количество позиций
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setCartNumber(cartsQuantity: Int)

    /**
     * Отображает индикатор загрузки в блоке BottomCart.
     * @param isVisible показать ли индикатор
     */
    fun setBottomProgressVisibility(isVisible: Boolean)
}
