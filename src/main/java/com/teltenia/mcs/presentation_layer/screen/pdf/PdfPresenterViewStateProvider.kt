/*
 * Supplies PdfPresenter's view state, which records PdfView commands such as showFile and replays
 * them to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.pdf

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PdfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PdfView$$State`()
}
