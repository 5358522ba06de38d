/*
 * Gives Moxy a new CreatePasswordView$$State instance to serve as CreatePasswordPresenter's
 * viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreatePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreatePasswordView$$State`()
}
