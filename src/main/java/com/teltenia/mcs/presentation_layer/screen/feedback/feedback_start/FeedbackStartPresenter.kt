/*
 * Handles the start screen's only action. A give-feedback click pushes the new-feedback screen
 * through the router inherited from BaseFragmentPresenter, and @InjectViewState supplies the view
 * state.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new.FeedbackCreateNewFragment

@InjectViewState
class FeedbackStartPresenter: BaseFragmentPresenter<FeedbackStartView>() {

    fun onGiveFeedbackButtonClicked() {
        router.navigateTo(FeedbackCreateNewFragment.getScreen())
    }
}
