/*
 * Declares the screen's view contract: render takes a whole DocRejectReasonState, and its
 * annotation keeps every rendered state for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface DocRejectReasonView : BaseFragmentView {
    @StateStrategyType(AddToEndStrategy::class)
    fun render(state: DocRejectReasonState)
}
