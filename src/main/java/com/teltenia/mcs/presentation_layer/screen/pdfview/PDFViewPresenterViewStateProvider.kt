/*
 * Gives Moxy a new `PDFViewView$$State` as the presenter's view state, through which commands such
 * as processPDFFromAsset reach the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.pdfview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PDFViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PDFViewView$$State`()
    }
}
