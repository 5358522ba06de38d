/*
 * Hands Moxy a new FilterRequestAuthorView$$State for the presenter, which queues the presenter's
 * view calls and forwards them to attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_request_author

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its class name
class `FilterRequestAuthorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterRequestAuthorView$$State`()
    }
}
