/*
 * Declares the calls a presenter can make on the environmental-control screen, on top of those
 * inherited from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Any method without its own annotation keeps only its latest call, and that call is replayed to a
 * view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EnvironmentalControlView: BaseFragmentView{

    fun hideActsLayout(value: Boolean)
    /**
     * With SkipStrategy a dialog request is neither stored nor replayed, so it reaches only the
     * views attached when it is sent.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)
}
