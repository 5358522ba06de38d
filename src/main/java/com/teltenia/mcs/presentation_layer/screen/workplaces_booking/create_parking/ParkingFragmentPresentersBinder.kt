/*
 * Connects ParkingFragment to the Moxy presenter machinery through a single field entry. That
 * entry builds the presenter with the fragment's providePresenter and writes the result into the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ParkingFragment$$PresentersBinder` : PresenterBinder<ParkingFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<ParkingFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<ParkingFragment>(
        "presenter",
        null,
        ParkingPresenter::class.java
    ) {
        override fun bind(target: ParkingFragment, presenter: MvpPresenter<*>) {
            // This cast assumes that the presenter handed in is the one this entry provided.
            target.presenter = presenter as ParkingPresenter
        }

        override fun providePresenter(delegated: ParkingFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
