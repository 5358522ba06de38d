/*
 * Tells the MVP library how to fill HazardHotButtonsDialog.presenter. It lists one presenter
 * field, which builds a new HazardHotButtonsPresenter on request and assigns whatever instance the
 * library hands back.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.hot_buttons

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardHotButtonsDialog$$PresentersBinder` : PresenterBinder<HazardHotButtonsDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<HazardHotButtonsDialog>> {
        val presenterFields = ArrayList<PresenterField<HazardHotButtonsDialog>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<HazardHotButtonsDialog>("presenter", null, HazardHotButtonsPresenter::class.java) {
        override fun bind(target: HazardHotButtonsDialog, presenter: MvpPresenter<*>) {
            // The cast holds because this field's providePresenter returns only
            // HazardHotButtonsPresenter.
            target.presenter = presenter as HazardHotButtonsPresenter
        }

        override fun providePresenter(delegated: HazardHotButtonsDialog): MvpPresenter<*> {
            return HazardHotButtonsPresenter()
        }
    }
}
