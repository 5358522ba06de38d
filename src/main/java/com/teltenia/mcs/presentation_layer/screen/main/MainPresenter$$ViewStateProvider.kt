/*
 * Returns a new MainView$$State each time Moxy asks for the view state of MainPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainView$$State`()
    }
}
