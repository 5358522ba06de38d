package com.teltenia.mcs.presentation_layer.screen.alert_service.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider and its view state by their generated class names
open class `AlertServiceMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new view state object. This provider does not cache it.
        return `AlertServiceMainView$$State`()
    }
}
