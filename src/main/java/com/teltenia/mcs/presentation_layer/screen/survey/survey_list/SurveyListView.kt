/*
 * Adds the survey list screen's own view calls on top of BaseFragmentView. Each annotation picks
 * AddToEndSingleStrategy, so a re-attached view receives only the latest list, error and refresh
 * state.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SurveyListView: BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<Survey>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(errorText: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSwipeRefreshVisibility(visible: Boolean)

}
