/*
 * Gives the presenter library the view state for QrWorkConfirmPresenter, returning a new
 * QrWorkConfirmView$$State on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_confirm

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrWorkConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `QrWorkConfirmView$$State`()
    }
}
