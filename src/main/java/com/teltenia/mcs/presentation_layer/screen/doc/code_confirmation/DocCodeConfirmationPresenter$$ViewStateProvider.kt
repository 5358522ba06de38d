/*
 * Supplies Moxy with a new DocCodeConfirmationView$$State instance to serve as this presenter's
 * view state.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocCodeConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DocCodeConfirmationView$$State`()
}
