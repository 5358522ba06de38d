/*
 * Connects the dialog's presenter field to the MVP library. It lists the one presenter field,
 * creates the presenter through the dialog's providePresenter so that the hazard id is passed in,
 * and assigns the instance back to the dialog.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.revision

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardRevisionDialog$$PresentersBinder` : PresenterBinder<HazardRevisionDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<HazardRevisionDialog>> {
        val presenterFields = ArrayList<PresenterField<HazardRevisionDialog>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<HazardRevisionDialog>(
            "presenter",
            null,
            HazardRevisionPresenter::class.java
    ) {
        override fun bind(target: HazardRevisionDialog, presenter: MvpPresenter<*>) {
            // The cast matches HazardRevisionPresenter, the class given to this field above.
            target.presenter = presenter as HazardRevisionPresenter
        }

        override fun providePresenter(delegated: HazardRevisionDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
