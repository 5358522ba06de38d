/*
 * Gives the MVP library a fresh IPRHelpView$$State object as the view state for IPRHelpPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_help

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `IPRHelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPRHelpView$$State`()
    }
}
