/*
 * Binds the fragment's presenter for Moxy. getPresenterFields reports one field. Its
 * providePresenter makes a new SurveyAllMainPresenter, and bind assigns that presenter to the
 * fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_all_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `SurveyAllMainFragment$$PresentersBinder` :
  PresenterBinder<SurveyAllMainFragment?>() {

  override fun getPresenterFields(): kotlin.collections.List<PresenterField<SurveyAllMainFragment?>?> {
    val presenters =
      ArrayList<PresenterField<SurveyAllMainFragment?>>(1)
    presenters.add(presenterBinder())
    return presenters
  }

  inner class presenterBinder : PresenterField<SurveyAllMainFragment?>(
    "presenter",
    null,
    SurveyAllMainPresenter::class.java
  ) {
    override fun bind(
      target: SurveyAllMainFragment?,
      presenter: MvpPresenter<*>
    ) {
      // A null target throws here. A presenter of another type fails the cast.
      target!!.presenter = presenter as SurveyAllMainPresenter
    }

    override fun providePresenter(delegated: SurveyAllMainFragment?): MvpPresenter<*> {
      return SurveyAllMainPresenter()
    }
  }
}
