/*
 * Gives Moxy a fresh view state for this presenter, so view commands are queued and replayed on
 * reattach.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_publish_confirmation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasPublishConfirmationPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeasPublishConfirmationView$$State`()
    }
}
