/*
 * Declares the ideas guide screen's view contract, adding web view rendering to BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewState

interface IdeasGuideView : BaseFragmentView {
    /**
     * Only the latest render state is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: WebViewState)
}
