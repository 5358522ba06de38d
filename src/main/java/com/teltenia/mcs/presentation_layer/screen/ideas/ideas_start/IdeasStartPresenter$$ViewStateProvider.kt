/*
 * Supplies a new IdeasStartView$$State on each call, which records and replays view commands for
 * IdeasStartPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasStartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeasStartView$$State`()
    }
}
