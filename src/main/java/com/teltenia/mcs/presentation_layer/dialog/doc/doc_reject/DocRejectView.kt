/*
 * Declares the calls the reject dialog's presenter makes on its view. StateStrategyType picks the
 * replay rule for each call: AddToEnd by default, a single delivery for messages, and none at all
 * for dismissal.
 */
package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseView
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectState

@StateStrategyType(AddToEndStrategy::class)
interface DocRejectView : BaseView {

    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    fun render(state: DocRejectState)

    @StateStrategyType(SkipStrategy::class)
    fun dismissDialog()
}
