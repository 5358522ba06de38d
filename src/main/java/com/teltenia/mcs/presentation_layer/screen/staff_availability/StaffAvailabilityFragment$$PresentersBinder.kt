/*
 * Describes StaffAvailabilityFragment's single presenter field to the arellomobile MVP library.
 * getPresenterFields hands back a list with one presenterBinder. That binder asks the fragment's
 * providePresenter for a new presenter and assigns the instance it is given in bind to the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `StaffAvailabilityFragment$$PresentersBinder` : PresenterBinder<StaffAvailabilityFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<StaffAvailabilityFragment>> {
        val list: MutableList<PresenterField<StaffAvailabilityFragment>> = ArrayList<PresenterField<StaffAvailabilityFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<StaffAvailabilityFragment>(
        "presenter",
        null,
        StaffAvailabilityPresenter::class.java
    ) {
        override fun bind(target: StaffAvailabilityFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException when the library supplies anything other than a
            // StaffAvailabilityPresenter.
            target.presenter = presenter as StaffAvailabilityPresenter
        }

        override fun providePresenter(delegated: StaffAvailabilityFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
