/*
 * Receives the screen's navigation data and, only for FromAssets, asks the view state once at
 * construction to load that asset; null data sends no command.
 */
package com.teltenia.mcs.presentation_layer.screen.pdfview

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class PDFViewPresenter(navigationData: PDFViewNavigationData?) : BasePresenter<PDFViewView>() {
    init {
        if (navigationData is PDFViewNavigationData.FromAssets) {
            viewState.processPDFFromAsset(navigationData.assetName)
        }
    }
}
