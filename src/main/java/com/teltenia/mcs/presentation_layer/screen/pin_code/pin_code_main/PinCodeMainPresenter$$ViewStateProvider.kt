/*
 * Gives the MVP library the command-queuing view state that stands between PinCodeMainPresenter
 * and its views.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PinCodeMainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PinCodeMainView$$State`()

}
