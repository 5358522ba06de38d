/*
 * Supplies a new CheckUpdatesView$$State as the view state for CheckUpdatesPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.check_update

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CheckUpdatesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CheckUpdatesView$$State`()
}
