/*
 * Gives the Moxy presenter a new IdeasFilterMainView$$State, which stores the commands sent to the
 * view and replays them when a view attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasFilterMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeasFilterMainView$$State`()
    }
}
