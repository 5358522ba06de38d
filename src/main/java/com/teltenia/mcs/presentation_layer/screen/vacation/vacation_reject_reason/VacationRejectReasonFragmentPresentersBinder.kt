/*
 * Tells Moxy how to fill the fragment's presenter field. Its single PresenterField names the
 * field, gives a null tag and the presenter class, and leaves creation to the fragment's own
 * providePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationRejectReasonFragment$$PresentersBinder` : PresenterBinder<VacationRejectReasonFragment>() {

    inner class presenterBinder : PresenterField<VacationRejectReasonFragment>(
        "presenter",
        null,
        VacationRejectReasonPresenter::class.java
    ) {
        override fun bind(target: VacationRejectReasonFragment, presenter: MvpPresenter<*>?) {
            // Moxy passes back the presenter made by providePresenter, so the cast matches.
            target.presenter = presenter as VacationRejectReasonPresenter
        }

        override fun providePresenter(delegated: VacationRejectReasonFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    /**
     * A fresh list is built on each call, holding one entry because the fragment injects one
     * presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<VacationRejectReasonFragment>> {
        return arrayListOf<PresenterField<VacationRejectReasonFragment>>().apply {
            add(presenterBinder())
        }
    }
}
