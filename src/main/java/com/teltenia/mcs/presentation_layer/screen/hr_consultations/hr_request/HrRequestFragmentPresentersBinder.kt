/*
 * Connects HrRequestFragment to its presenter for the Moxy MVP library. It declares one presenter
 * field, named "presenter" and typed HrRequestPresenter, creates a new presenter instance on
 * request, and writes it into the fragment's lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HrRequestFragment$$PresentersBinder` : PresenterBinder<HrRequestFragment>() {
    inner class presenterBinder : PresenterField<HrRequestFragment>(
        "presenter",
        null,
        HrRequestPresenter::class.java
    ) {
        override fun bind(target: HrRequestFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HrRequestPresenter
        }

        override fun providePresenter(delegated: HrRequestFragment): MvpPresenter<*> {
            return HrRequestPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<HrRequestFragment>> {
        return java.util.ArrayList<PresenterField<HrRequestFragment>>(1).apply {
            add(presenterBinder())
        }
    }
}
