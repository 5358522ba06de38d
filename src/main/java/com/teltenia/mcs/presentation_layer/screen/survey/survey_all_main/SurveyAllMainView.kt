/*
 * Declares the survey-all-main screen's view contract, adding nothing to BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_all_main

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SurveyAllMainView : BaseFragmentView
