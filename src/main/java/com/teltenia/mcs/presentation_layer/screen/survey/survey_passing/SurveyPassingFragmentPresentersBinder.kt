/*
 * Connects SurveyPassingFragment to Moxy's presenter handling. getPresenterFields returns one
 * field description, which Moxy uses to ask the fragment for a new presenter and then to store it
 * in the fragment's presenter property. The presenter class given here must match that property's
 * type, since bind casts to it.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_passing

import java.util.ArrayList

class `SurveyPassingFragment$$PresentersBinder` :
    com.arellomobile.mvp.PresenterBinder<com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment>() {

    inner class presenterBinder :
        com.arellomobile.mvp.presenter.PresenterField<com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment>(
            "presenter",
            null,
            com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingPresenter::class.java
        ) {
        override fun bind(
            target: com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment,
            presenter: com.arellomobile.mvp.MvpPresenter<*>?
        ) {
            // The cast holds because Moxy hands in the presenter built by providePresenter below,
            // which is a SurveyPassingPresenter.
            target.presenter =
                presenter as com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingPresenter
        }

        override fun providePresenter(delegated: com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment): com.arellomobile.mvp.MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<com.arellomobile.mvp.presenter.PresenterField<com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment>> {
        val presenters: MutableList<com.arellomobile.mvp.presenter.PresenterField<com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment>> =
            ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
