/*
 * Supplies Moxy with the view state for IdeasCreateNewPresenter, returning a new
 * IdeasCreateNewView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasCreateNewPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeasCreateNewView$$State`()
    }
}
