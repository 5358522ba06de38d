/*
 * Binds the fragment's presenter field for Moxy. getPresenterFields reports the single field,
 * providePresenter obtains the instance from the fragment's own providePresenter, and bind stores
 * it into the fragment's lateinit presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BusinessTripDetailedFragment$$PresentersBinder`: PresenterBinder<BusinessTripDetailedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BusinessTripDetailedFragment>> {
        val presenters: MutableList<PresenterField<BusinessTripDetailedFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<BusinessTripDetailedFragment>(
            "presenter",
            null,
            BusinessTripDetailedPresenter::class.java
        ) {
        override fun bind(
            target: BusinessTripDetailedFragment, presenter: MvpPresenter<*>
        ) {
            // The cast matches the class given to the PresenterField constructor, and it throws
            // ClassCastException for any other presenter type.
            target.presenter = presenter as BusinessTripDetailedPresenter
        }

        override fun providePresenter(
            delegated: BusinessTripDetailedFragment
        ): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
