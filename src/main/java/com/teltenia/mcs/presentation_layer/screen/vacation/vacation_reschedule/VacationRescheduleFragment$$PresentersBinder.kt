/*
 * Connects the fragment to its presenter through the Moxy MVP library. The single field binder has
 * the fragment's providePresenter create the presenter, and then assigns that instance to the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationRescheduleFragment$$PresentersBinder` :
    PresenterBinder<VacationRescheduleFragment>() {

    inner class presenterBinder :
        PresenterField<VacationRescheduleFragment>(
            "presenter",
            null,
            VacationReschedulePresenter::class.java
        ) {

        override fun bind(target: VacationRescheduleFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with VacationReschedulePresenter as
            // its presenter class.
            target.presenter = presenter as VacationReschedulePresenter
        }

        override fun providePresenter(delegated: VacationRescheduleFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<VacationRescheduleFragment>> {
        // A new binder is returned for the fragment's one injected field.
        return mutableListOf(presenterBinder())
    }
}
