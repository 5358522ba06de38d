package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies the `DocRejectView$$State` instance that DocRejectPresenter's viewState commands pass
 * through on their way to the dialog.
 */
class `DocRejectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DocRejectView$$State`()
}
