/*
 * Tells the MVP library how to fill RoomFragment's presenter property: its single PresenterField
 * entry names "presenter", gets the instance from the fragment's providePresenter, and assigns it
 * back with a cast to RoomPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.room

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RoomFragment$$PresentersBinder` : PresenterBinder<RoomFragment>() {

    override fun getPresenterFields(): List<PresenterField<RoomFragment>> {
        // The capacity of 1 matches the one presenter field that RoomFragment declares.
        val presenterFields: MutableList<PresenterField<RoomFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<RoomFragment>("presenter", null, RoomPresenter::class.java) {
        override fun bind(target: RoomFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RoomPresenter
        }

        override fun providePresenter(delegated: RoomFragment): MvpPresenter<*> {
            // Creation goes through the fragment, so the presenter is built with that fragment's
            // own room model.
            return delegated.providePresenter()
        }
    }
}
