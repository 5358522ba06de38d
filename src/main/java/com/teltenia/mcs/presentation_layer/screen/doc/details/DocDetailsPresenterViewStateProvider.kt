/*
 * Supplies the view state for DocDetailsPresenter, creating a new DocDetailsView state on every
 * call.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocDetailsView$$State`()
    }
}
