package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this provider by its generated class name.
open class `EnterPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EnterPasswordView$$State`()
    }
}
