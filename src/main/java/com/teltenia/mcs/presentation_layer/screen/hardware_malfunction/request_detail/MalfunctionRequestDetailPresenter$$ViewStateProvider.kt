package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Поставщик состояния view для презентера в формате классов Moxy.
class `MalfunctionRequestDetailPresenter$$ViewStateProvider`: ViewStateProvider() {

    /**
     * Returns a new view state object on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MalfunctionRequestDetailView$$State`()
    }
}
