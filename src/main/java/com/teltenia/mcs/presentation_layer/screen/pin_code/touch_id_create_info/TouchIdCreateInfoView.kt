package com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface TouchIdCreateInfoView : BaseFragmentView {

    /**
     * Only the latest call is kept and replayed to a newly attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonsProgress()

    /**
     * Gives the buttons back after a synchronization that opened no screen. Queued after
     * setButtonsProgress, it is replayed after it, so a re-attached view shows the buttons again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideButtonsProgress()
}
