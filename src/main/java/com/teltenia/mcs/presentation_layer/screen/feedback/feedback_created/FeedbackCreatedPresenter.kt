/*
 * Handles the screen's only user action by asking the router to leave the current screen.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class FeedbackCreatedPresenter : BaseFragmentPresenter<FeedbackCreatedView>() {

    fun onBackToServicesButtonClicked() {

        router.exit()

    }

}
