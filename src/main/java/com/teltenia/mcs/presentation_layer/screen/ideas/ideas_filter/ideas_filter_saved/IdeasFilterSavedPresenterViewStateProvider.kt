/*
 * Supplies the presenter's view state by creating a new IdeasFilterSavedView$$State on every
 * getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasFilterSavedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeasFilterSavedView$$State`()
    }
}
