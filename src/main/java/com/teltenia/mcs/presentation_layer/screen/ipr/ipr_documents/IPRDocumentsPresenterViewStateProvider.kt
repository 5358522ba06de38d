/*
 * Supplies the view state for IPRDocumentsPresenter: a new IPRDocumentsView$$State cast to
 * MvpViewState<MvpView>.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_documents

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IPRDocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<MvpView> {
        return `IPRDocumentsView$$State`() as MvpViewState<MvpView>
    }
}
