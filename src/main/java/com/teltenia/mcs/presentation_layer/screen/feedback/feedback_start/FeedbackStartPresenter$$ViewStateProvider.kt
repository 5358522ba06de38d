/*
 * Gives the library a new FeedbackStartView$$State each time it needs a view state for this
 * screen.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedbackStartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeedbackStartView$$State`()
}
