/*
 * Screen contract that adds render to the shared fragment view calls; the interface-level
 * AddToEndSingleStrategy makes the latest render the one replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.explanation_note

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ExplanationNoteView : BaseFragmentView {
    fun render(state: ExplanationNoteFragmentState)
}
