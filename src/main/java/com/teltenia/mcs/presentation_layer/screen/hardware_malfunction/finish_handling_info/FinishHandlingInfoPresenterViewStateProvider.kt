/*
 * Gives the MVP library a new command-recording view state for FinishHandlingInfoPresenter on
 * every getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FinishHandlingInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FinishHandlingInfoView$$State`()
    }

}
