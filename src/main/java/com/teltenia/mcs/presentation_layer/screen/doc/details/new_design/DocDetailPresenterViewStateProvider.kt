/*
 * Supplies the view state for DocDetailPresenter: each getViewState call returns a new
 * DocDetailView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocDetailView$$State`()
    }
}
