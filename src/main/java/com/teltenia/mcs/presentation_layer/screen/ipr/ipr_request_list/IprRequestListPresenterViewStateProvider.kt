/*
 * Supplies the MVP framework with view state for IprRequestListPresenter, returning a new
 * IprRequestListView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IprRequestListPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IprRequestListView$$State`()
    }
}
