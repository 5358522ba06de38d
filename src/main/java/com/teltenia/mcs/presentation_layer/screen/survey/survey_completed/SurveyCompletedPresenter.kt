/*
 * Reads the current user when constructed and pushes the email to the view, or an error message on
 * failure. The OK button exits the screen through the router.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_completed

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class SurveyCompletedPresenter : BaseFragmentPresenter<SurveyCompletedView>() {

    /**
     * A missing user sends a null email, and addDisposable lets the base presenter dispose the
     * subscription.
     */
    init {
        threadWrapper { userManager.me.value }
            .subscribe(
                { user ->
                    viewState.setEmailAddress(user?.email)
                },
                { t ->
                    viewState.showMessage(t.localizedMessage ?: getString(R.string.err_unknown))
                }
            ).also { addDisposable(it) }
    }

    fun onOkeyButtonClicked() {
        router.exit()
    }
}
