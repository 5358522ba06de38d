/*
 * Tells Moxy how to fill the presenter field of SurveyListFragment: getPresenterFields returns one
 * field descriptor, whose providePresenter builds a new SurveyListPresenter and whose bind stores
 * a presenter into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SurveyListFragment$$PresentersBinder` : PresenterBinder<SurveyListFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<SurveyListFragment>> {
		val presenters: MutableList<PresenterField<SurveyListFragment>> = java.util.ArrayList<PresenterField<SurveyListFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder : PresenterField<SurveyListFragment>("presenter",null, SurveyListPresenter::class.java) {
    override fun bind(target: SurveyListFragment, presenter: MvpPresenter<*>?) {
      // The cast relies on Moxy passing back the presenter made by providePresenter for this
      // field.
      target.presenter = presenter as SurveyListPresenter
    }

    override fun providePresenter(delegated: SurveyListFragment): MvpPresenter<*> {
	return SurveyListPresenter()
}

	}
}
