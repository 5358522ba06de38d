/*
 * Declares two view calls for the reject-reason screen beyond BaseFragmentView; each is marked
 * AddToEndSingleStrategy, so only its latest value is kept for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationRejectReasonView : BaseFragmentView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setEditTextHint(hint: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSendButtonEnabled(isEnabled: Boolean)
}
