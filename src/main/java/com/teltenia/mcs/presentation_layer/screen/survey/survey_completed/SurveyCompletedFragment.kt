/*
 * Shows the survey-completed screen with a toolbar back button and an OK button. Pressing OK first
 * posts an empty result under REQUEST_KEY to the parent fragment manager. It then hands control to
 * the Moxy-injected presenter, which leaves the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_completed

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class SurveyCompletedFragment : BaseFragment(), SurveyCompletedView {

    @InjectPresenter
    lateinit var presenter: SurveyCompletedPresenter

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun getLayoutId() = R.layout.fragment_survey_completed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)

        rootView.findViewById<Button>(R.id.okeyButton).setOnClickListener {
            // The bundle is empty, so listeners on REQUEST_KEY learn only that OK was pressed.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
            presenter.onOkeyButtonClicked()
        }
    }

    companion object {
        const val REQUEST_KEY = "surveyCompletedRequestKey"

        /**
         * The screen key reuses REQUEST_KEY, and the lambda builds a new fragment whenever the
         * screen is created.
         */
        fun getScreen(): FragmentScreen = FragmentScreen(REQUEST_KEY) { SurveyCompletedFragment() }
    }

    override fun setEmailAddress(email: String?) {
    }
}
