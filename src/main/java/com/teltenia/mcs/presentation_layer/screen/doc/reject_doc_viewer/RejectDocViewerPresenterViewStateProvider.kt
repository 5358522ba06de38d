package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its class name
class `RejectDocViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Moxy finds this provider by class name. It returns a new view state on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `RejectDocViewerView$$State`()
}
