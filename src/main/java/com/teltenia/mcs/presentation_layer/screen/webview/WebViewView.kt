/*
 * Declares the web view screen's contract; render keeps only its newest queued call, so a
 * reattached view gets the latest state.
 */
package com.teltenia.mcs.presentation_layer.screen.webview

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface WebViewView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: WebViewState)
}
