/*
 * Each getViewState call builds a fresh FilterStatusView$$State, the object Moxy gives
 * FilterStatusPresenter as its view state.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_status

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FilterStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterStatusView$$State`()
    }
}
