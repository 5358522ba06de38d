/*
 * Declares what a presenter can tell the survey-passing screen; the annotations decide how Moxy
 * keeps each call for a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_passing

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SurveyPassingView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateQuestionsList(list: List<SurveyQuestion>)
    /**
     * Unannotated; the view state here keeps every call, not just the latest.
     */
    fun setSurveyInfo(title: String, description: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEndSurveyButtonEnabled(isEnabled: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)
}
