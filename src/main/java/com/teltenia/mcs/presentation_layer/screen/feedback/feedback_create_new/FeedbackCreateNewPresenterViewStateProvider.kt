/*
 * Supplies `FeedbackCreateNewView$$State` as the view state that queues the presenter's view
 * commands.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedbackCreateNewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeedbackCreateNewView$$State`()
}
