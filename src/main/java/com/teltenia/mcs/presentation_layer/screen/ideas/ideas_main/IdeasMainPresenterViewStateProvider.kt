/*
 * Gives each presenter a new IdeasMainView$$State, which records view commands and replays them to
 * attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasMainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IdeasMainView$$State`()
    }
}
