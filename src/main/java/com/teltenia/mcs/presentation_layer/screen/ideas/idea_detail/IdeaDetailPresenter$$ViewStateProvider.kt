/*
 * Gives the Moxy framework the view state for IdeaDetailPresenter, building a new
 * `IdeaDetailView$$State` on every getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeaDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeaDetailView$$State`()
    }
}
