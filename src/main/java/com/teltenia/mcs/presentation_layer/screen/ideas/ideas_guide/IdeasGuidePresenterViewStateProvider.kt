/*
 * Supplies a new IdeasGuideView$$State, which Moxy uses as the presenter's viewState and forwards
 * to the attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasGuidePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeasGuideView$$State`()
    }
}
