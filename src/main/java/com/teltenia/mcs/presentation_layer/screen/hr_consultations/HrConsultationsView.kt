/*
 * Declares the screen's view contract, adding a single render call that takes a whole state on top
 * of BaseFragmentView's toolbar, menu and message methods.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface HrConsultationsView : BaseFragmentView {
    fun render(state: HrConsultationsViewState)
}
