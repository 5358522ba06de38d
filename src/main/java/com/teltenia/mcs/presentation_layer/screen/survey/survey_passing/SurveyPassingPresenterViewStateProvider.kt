/*
 * Supplies the view state for SurveyPassingPresenter, creating a new SurveyPassingView$$State on
 * every call.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_passing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SurveyPassingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SurveyPassingView$$State`()
    }
}
