/*
 * Declares the commands that presenters send to every screen, with a Moxy strategy for each:
 * navigation commands run once and are not replayed, while keyboard commands stay in the view
 * state for reattached views.
 */
package com.teltenia.mcs.presentation_layer.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCustomTabsView(url: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showKeyboard(viewId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSignInScreen(url: String)
}
