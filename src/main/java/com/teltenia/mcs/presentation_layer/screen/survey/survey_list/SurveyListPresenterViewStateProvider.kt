/*
 * Supplies Moxy with the SurveyListView$$State instance that SurveyListPresenter sends its view
 * commands through.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SurveyListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `SurveyListView$$State`()
	}
}
