/*
 * Creates the view state Moxy attaches to IdeaEditPresenter: a new IdeaEditView$$State on every
 * getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `IdeaEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeaEditView$$State`()
    }
}
