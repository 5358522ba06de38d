/*
 * Gives Moxy a new SurveyAllMainView$$State each time a view state is requested for
 * SurveyAllMainPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_all_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SurveyAllMainPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `SurveyAllMainView$$State`()
  }
}
