/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields lists a single
 * field named presenter, whose bind stores the library's presenter into the fragment and whose
 * providePresenter delegates to the fragment's own providePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HrConsultationDetailedFragment$$PresentersBinder` :
    PresenterBinder<HrConsultationDetailedFragment>() {
    override fun getPresenterFields(): List<PresenterField<HrConsultationDetailedFragment>> = arrayListOf(
        presenterBinder()
    )

    inner class presenterBinder :
        PresenterField<HrConsultationDetailedFragment>(
            "presenter",
            null,
            HrConsultationDetailedPresenter::class.java
        ) {
        override fun bind(target: HrConsultationDetailedFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter created for this field to be a
            // HrConsultationDetailedPresenter.
            target.presenter = presenter as HrConsultationDetailedPresenter
        }

        override fun providePresenter(delegated: HrConsultationDetailedFragment) =
            delegated.providePresenter()
    }
}
