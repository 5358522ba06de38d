package com.teltenia.mcs.presentation_layer.screen.staff_availability.shift

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this provider and the view state class by their generated names.
class `ShiftPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so none is shared between callers.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShiftView$$State`()
    }
}
