/*
 * Gives the Moxy framework a new QrInspectionView$$State instance each time this presenter's view
 * state is requested.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_inspection

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrInspectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `QrInspectionView$$State`()
    }
}
