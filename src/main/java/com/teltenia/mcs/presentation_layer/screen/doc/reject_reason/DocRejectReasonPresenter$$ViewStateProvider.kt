package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this class by name from the presenter class name.
open class `DocRejectReasonPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on each call. No instance is reused across calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocRejectReasonView$$State`()
    }
}
