/*
 * Connects HrConsultationsFragment to its presenter. getPresenterFields reports a single field
 * tagged "presenter". Its providePresenter builds a fresh HrConsultationsPresenter, and its bind
 * stores that instance in the fragment's lateinit presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

/**
 * Binder for fragment
 */
class `HrConsultationsFragment$$PresentersBinder` : PresenterBinder<HrConsultationsFragment>() {

    override fun getPresenterFields(): List<PresenterField<HrConsultationsFragment>> {
        val presenters = ArrayList<PresenterField<HrConsultationsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<HrConsultationsFragment>("presenter", null, HrConsultationsPresenter::class.java) {
        override fun bind(target: HrConsultationsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.presenter = presenter as HrConsultationsPresenter
        }

        override fun providePresenter(delegated: HrConsultationsFragment): MvpPresenter<*> {
            return HrConsultationsPresenter()
        }
    }
}
