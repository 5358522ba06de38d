/*
 * Tells Moxy which presenter BusinessTripsMyRequestsFragment holds and how to fill it.
 * getPresenterFields returns one PresenterField for the field named presenter. Its
 * providePresenter builds a new BusinessTripsMyRequestsPresenter, and its bind stores the
 * presenter that Moxy hands back in target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BusinessTripsMyRequestsFragment$$PresentersBinder` : PresenterBinder<BusinessTripsMyRequestsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BusinessTripsMyRequestsFragment>> {
        val list: MutableList<PresenterField<BusinessTripsMyRequestsFragment>> = ArrayList<PresenterField<BusinessTripsMyRequestsFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<BusinessTripsMyRequestsFragment>(
        "presenter",
        null,
        BusinessTripsMyRequestsPresenter::class.java
    ) {
        override fun bind(target: BusinessTripsMyRequestsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands back a presenter of any other type.
            target.presenter = presenter as BusinessTripsMyRequestsPresenter
        }

        override fun providePresenter(delegated: BusinessTripsMyRequestsFragment): MvpPresenter<*> {
            return BusinessTripsMyRequestsPresenter()
        }
    }
}
