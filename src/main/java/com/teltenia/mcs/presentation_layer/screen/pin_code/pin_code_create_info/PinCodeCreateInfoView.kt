package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface PinCodeCreateInfoView : BaseFragmentView {
    /**
     * Only the latest call is kept, and it is replayed to the view when the view reattaches.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setButtonsProgress()

    /**
     * Gives the buttons back after a synchronization that opened no screen. Queued after
     * setButtonsProgress, it is replayed after it, so a re-attached view shows the buttons again.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideButtonsProgress()
}
