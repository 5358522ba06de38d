/*
 * Connects BookingFragment to the Moxy MVP library. It reports a single presenter field, puts the
 * created BookingPresenter into the fragment's presenter property, and leaves creation to the
 * fragment's providePresenter so that the presenter is built from the fragment's arguments.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BookingFragment$$PresentersBinder` : PresenterBinder<BookingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BookingFragment>> {
        val presenterFields: MutableList<PresenterField<BookingFragment>> =
            ArrayList<PresenterField<BookingFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder() : PresenterField<BookingFragment>(
        "presenter",
        null,
        BookingPresenter::class.java
    ) {
        override fun bind(target: BookingFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing back the instance made by providePresenter.
            target.presenter = (presenter as BookingPresenter)
        }

        override fun providePresenter(delegated: BookingFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
