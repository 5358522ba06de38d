/*
 * Supplies Moxy with a new `PlatformsView$$State`, the view state that carries the presenter's
 * viewState commands.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PlatformsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PlatformsView$$State`()
}
