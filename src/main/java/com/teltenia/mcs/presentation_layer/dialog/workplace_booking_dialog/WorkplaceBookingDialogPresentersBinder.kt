/*
 * Lets Moxy create and fill the dialog's presenter. getPresenterFields returns a list with one
 * PresenterField. Its providePresenter defers to the dialog's own providePresenter, which reads
 * the arguments, and its bind stores the result in the dialog's presenter field.
 */
package com.teltenia.mcs.presentation_layer.dialog.workplace_booking_dialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `WorkplaceBookingDialog$$PresentersBinder`: PresenterBinder<WorkplaceBookingDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<WorkplaceBookingDialog>> {
        val presenterFields = mutableListOf<PresenterField<WorkplaceBookingDialog>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    // Binds the @InjectPresenter field of WorkplaceBookingDialog
    inner class presenterBinder : PresenterField<WorkplaceBookingDialog>(
        "presenter",
        null,
        WorkplaceBookingDialogPresenter::class.java
    ) {
        override fun bind(target: WorkplaceBookingDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of any other type; the class
            // passed above declares the expected type.
            target.presenter = presenter as WorkplaceBookingDialogPresenter
        }

        override fun providePresenter(delegated: WorkplaceBookingDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
