package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_help

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives Moxy the generated IdeasHelpView$$State, through which the presenter's viewState calls
 * reach the fragment.
 */
class `IdeasHelpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IdeasHelpView$$State`()

}
