/*
 * Supplies the view state for this presenter by returning a new `IprRequestCreateNewView$$State`
 * instance on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IprRequestCreateNewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IprRequestCreateNewView$$State`()
    }
}
