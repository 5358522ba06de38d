/*
 * Declares three screen calls on top of BaseFragmentView, each under AddToEndSingleStrategy, so
 * only the latest call of each kind is kept and replayed to a newly attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedbackCreateNewView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setThemeButtonText(text: String, isSecondary: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSendButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSendButtonProgressVisibility(isVisible: Boolean)

}
