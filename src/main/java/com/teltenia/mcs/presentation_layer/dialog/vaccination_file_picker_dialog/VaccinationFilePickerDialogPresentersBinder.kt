/*
 * Tells Moxy how to supply and inject the dialog's presenter. getPresenterFields returns a single
 * PresenterField for VaccinationFilePickerDialogPresenter. Its providePresenter delegates to the
 * dialog's providePresenter, and its bind stores the presenter it gets in the dialog's lateinit
 * field.
 */
package com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

// Moxy finds this binder by the "$$PresentersBinder" class name suffix
class `VaccinationFilePickerDialog$$PresentersBinder` :
    PresenterBinder<VaccinationFilePickerDialog>() {

    /**
     * The list is sized for its one entry.
     */
    override fun getPresenterFields(): List<PresenterField<VaccinationFilePickerDialog>> {
        val presenterFields: MutableList<PresenterField<VaccinationFilePickerDialog>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<VaccinationFilePickerDialog>("presenter", null,
            VaccinationFilePickerDialogPresenter::class.java
        ) {

        override fun bind(
            target: VaccinationFilePickerDialog,
            presenter: MvpPresenter<*>
        ) {
            // If Moxy hands in a presenter of another type, this cast throws ClassCastException.
            target.presenter = presenter as VaccinationFilePickerDialogPresenter
        }

        /**
         * Moxy calls this only when it needs a new presenter instance.
         */
        override fun providePresenter(delegated: VaccinationFilePickerDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
