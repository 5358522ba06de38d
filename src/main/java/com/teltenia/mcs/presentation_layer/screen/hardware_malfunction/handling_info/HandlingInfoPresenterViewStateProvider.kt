/*
 * Gives Moxy a fresh HandlingInfoView$$State, which records view commands so they can be replayed
 * to the attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HandlingInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `HandlingInfoView$$State`()
}
