package com.teltenia.mcs.presentation_layer.screen.theme

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this provider by its class name
class `ThemePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ThemeView$$State`()
}
