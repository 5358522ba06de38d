/*
 * Supplies Moxy with a fresh PinCodeCreateInfoView$$State, through which the presenter's viewState
 * calls reach the view.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PinCodeCreateInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PinCodeCreateInfoView$$State`()
    }
}
