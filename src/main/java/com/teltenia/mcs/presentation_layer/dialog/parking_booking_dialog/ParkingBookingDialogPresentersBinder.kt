/*
 * Links the dialog's presenter field to Moxy: it reports that one field, builds the presenter
 * through the dialog's providePresenter and assigns the result back to the dialog.
 */
package com.teltenia.mcs.presentation_layer.dialog.parking_booking_dialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ParkingBookingDialog$$PresentersBinder` : PresenterBinder<ParkingBookingDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<ParkingBookingDialog>> {
        // The list has one element, since the dialog declares a single injected presenter.
        return object : ArrayList<PresenterField<ParkingBookingDialog>>(1) {
            init {
                add(presenterBinder())
            }
        }
    }

    inner class presenterBinder : PresenterField<ParkingBookingDialog>(
        "presenter",
        null,
        ParkingBookingDialogPresenter::class.java
    ) {
        override fun bind(target: ParkingBookingDialog, presenter: MvpPresenter<*>) {
            // The cast matches the ParkingBookingDialogPresenter class declared for this field.
            target.presenter = presenter as ParkingBookingDialogPresenter
        }

        override fun providePresenter(delegated: ParkingBookingDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
