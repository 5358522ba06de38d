package com.teltenia.mcs.presentation_layer.screen.staff_availability.my_brigade

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name
class `MyBrigadePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new MyBrigadeView$$State on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyBrigadeView$$State`()
    }
}
