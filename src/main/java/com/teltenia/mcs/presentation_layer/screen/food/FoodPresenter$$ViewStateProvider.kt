/*
 * Gives Moxy the view state for FoodPresenter: each call returns a new FoodView$$State, which
 * receives the presenter's view commands.
 */
package com.teltenia.mcs.presentation_layer.screen.food

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FoodPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FoodView$$State`()
    }
}
