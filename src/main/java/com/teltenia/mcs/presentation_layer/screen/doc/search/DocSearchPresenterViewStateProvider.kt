/*
 * Gives Moxy the DocSearchView state object that records and replays view commands for
 * DocSearchPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> = `DocSearchView$$State`()
}
