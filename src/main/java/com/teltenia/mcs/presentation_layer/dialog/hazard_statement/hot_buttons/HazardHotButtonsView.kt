/*
 * Adds hide to the BaseView calls. Methods without their own strategy are replayed to new views
 * under AddToEndSingleStrategy.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.hot_buttons

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface HazardHotButtonsView : BaseView {
    fun hide()
}
