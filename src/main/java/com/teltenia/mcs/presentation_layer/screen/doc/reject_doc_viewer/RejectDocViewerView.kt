/*
 * Declares the reject document viewer's view, which adds one render call taking the whole screen
 * state; AddToEndStrategy keeps every render call queued.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(value = AddToEndStrategy::class)
interface RejectDocViewerView : BaseFragmentView {
    fun render(state: RejectDocViewerState)
}
