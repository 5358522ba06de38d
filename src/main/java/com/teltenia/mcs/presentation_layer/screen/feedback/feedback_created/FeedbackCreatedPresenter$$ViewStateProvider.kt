package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name
@Suppress("ClassName")
class `FeedbackCreatedPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call, so presenter instances never share queued view
     * commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedbackCreatedView$$State`()
    }

}
