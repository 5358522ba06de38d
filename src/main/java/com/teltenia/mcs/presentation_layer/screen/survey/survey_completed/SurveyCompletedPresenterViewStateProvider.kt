/*
 * Supplies Moxy with the view state that records commands between SurveyCompletedPresenter and its
 * views.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_completed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SurveyCompletedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SurveyCompletedView$$State`()
}
