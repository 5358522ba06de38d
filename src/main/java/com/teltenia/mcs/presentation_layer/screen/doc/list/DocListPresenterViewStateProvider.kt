/*
 * Returns a new DocListView state object whenever the MVP library asks for DocListPresenter's view
 * state.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocListView$$State`()
    }
}
