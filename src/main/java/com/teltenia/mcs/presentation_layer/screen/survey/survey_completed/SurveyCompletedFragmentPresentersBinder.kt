/*
 * Tells Moxy how to fill the single presenter field of SurveyCompletedFragment. getPresenterFields
 * returns one PresenterField. That field creates a SurveyCompletedPresenter through
 * providePresenter and writes the presenter Moxy hands back into the fragment through bind.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_completed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `SurveyCompletedFragment$$PresentersBinder` :
	PresenterBinder<SurveyCompletedFragment>() {
	inner class presenterBinder :
		PresenterField<SurveyCompletedFragment>(
				"presenter",
				null,
				SurveyCompletedPresenter::class.java
		) {
		override fun bind(
			target: SurveyCompletedFragment,
			presenter: MvpPresenter<*>
		) {
			// The fragment's lateinit presenter is usable only after this assignment has run.
			target.presenter = (presenter as SurveyCompletedPresenter)
		}

		override fun providePresenter(delegated: SurveyCompletedFragment) =
			SurveyCompletedPresenter()
	}

	override fun getPresenterFields(): MutableList<PresenterField<SurveyCompletedFragment>>
	{
		val presenters = ArrayList<PresenterField<SurveyCompletedFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}
}
