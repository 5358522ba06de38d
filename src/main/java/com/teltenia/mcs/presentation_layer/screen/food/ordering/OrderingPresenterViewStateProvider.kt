/*
 * Gives the MVP library a new OrderingView$$State each time the ordering presenter's view state is
 * requested.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `OrderingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderingView$$State`()
    }
}
