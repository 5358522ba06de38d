/*
 * Tells Moxy how to fill VaccinationFragment's presenter field: its one field binder creates a new
 * VaccinationPresenter and assigns it to the fragment after a cast.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy finds this binder by its class name.
class `VaccinationFragment$$PresentersBinder` : PresenterBinder<VaccinationFragment>() {
    public override fun getPresenterFields():
            MutableList<PresenterField<VaccinationFragment>> {
        // Capacity 1 matches the single presenter field this binder handles.
        val fieldBinders = ArrayList<PresenterField<VaccinationFragment>>(1)
        fieldBinders.add(presenterBinder())
        return fieldBinders
    }

    inner class presenterBinder : PresenterField<VaccinationFragment>(
        "presenter",
        null,
        VaccinationPresenter::class.java
    ) {
        public override fun bind(
            target: VaccinationFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as VaccinationPresenter
        }

        public override fun providePresenter(delegated: VaccinationFragment): MvpPresenter<*> {
            return VaccinationPresenter()
        }
    }
}
