/*
 * Supplies Moxy with the view state for QrWorkErrorsPresenter. Each call returns a new
 * QrWorkErrorsView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrWorkErrorsPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `QrWorkErrorsView$$State`()
    }
}
