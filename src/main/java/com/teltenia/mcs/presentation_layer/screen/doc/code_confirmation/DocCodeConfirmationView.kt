/*
 * Contract for the code-confirmation screen: its calls default to replaying only their latest
 * instance, and the two dialog calls are never replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface DocCodeConfirmationView : BaseFragmentView {

    /**
     * The dialogs reach only attached views; nothing is queued for them.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showTimeExpiredDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showCloseDialog()

    fun updateCount(count: String)

    fun render(state: DocCodeConfirmationState)
}
