/*
 * Supplies the Moxy MVP library with a new `OrderHistoryView$$State` instance whenever
 * getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_history

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OrderHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `OrderHistoryView$$State`()
}
