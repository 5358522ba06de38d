/*
 * Gives Moxy a new SelectEnvControlAreaView$$State whenever it needs a view state for
 * SelectEnvControlAreaPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectEnvControlAreaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectEnvControlAreaView$$State`()
}
