/*
 * Presenter for the survey screen with no behaviour beyond BaseFragmentPresenter. @InjectViewState
 * gives it a Moxy view state.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_all_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class SurveyAllMainPresenter : BaseFragmentPresenter<SurveyAllMainView>()
