/*
 * Gives the MVP library a new `QrWorkView$$State` as the view state for QrWorkPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrWorkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QrWorkView$$State`()
}
