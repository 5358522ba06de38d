/*
 * Screen contract adding only the email setter to the base fragment view.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_completed

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SurveyCompletedView : BaseFragmentView {

    fun setEmailAddress(email: String?)
}
