/*
 * Supplies ServicesSearchPresenter with the view-state object that records its commands to
 * ServicesSearchView.
 */
package com.teltenia.mcs.presentation_layer.screen.services.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServicesSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `ServicesSearchView$$State`()
    }
}
