/*
 * Tells Moxy how to fill the fragment's presenter field: providePresenter builds a new
 * BusinessTripsPresenter when one is needed, and bind casts it and stores it in the lateinit
 * property.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BusinessTripsFragment$$PresentersBinder` : PresenterBinder<BusinessTripsFragment>() {

    inner class presenterBinder : PresenterField<BusinessTripsFragment>(
        "presenter",
        null,
        BusinessTripsPresenter::class.java
    ) {
        override fun providePresenter(delegated: BusinessTripsFragment): MvpPresenter<*> {
            return BusinessTripsPresenter()
        }

        override fun bind(target: BusinessTripsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.presenter = presenter as BusinessTripsPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<BusinessTripsFragment>> =
        listOf(presenterBinder())
}
