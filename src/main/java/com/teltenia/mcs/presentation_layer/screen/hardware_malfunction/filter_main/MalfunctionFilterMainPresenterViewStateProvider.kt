/*
 * Supplies the presenter's view state: each getViewState call builds a new
 * MalfunctionFilterMainView$$State, which queues and replays view commands.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MalfunctionFilterMainPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `MalfunctionFilterMainView$$State`()
}
