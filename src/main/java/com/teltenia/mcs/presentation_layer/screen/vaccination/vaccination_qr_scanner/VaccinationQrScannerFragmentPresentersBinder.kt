/*
 * Wires the fragment's presenter field for Moxy. getPresenterFields returns a single field entry,
 * which gets its presenter from the fragment's providePresenter. Its bind method then writes that
 * presenter into the lateinit presenter property, so the property is set before the fragment uses
 * it.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination.vaccination_qr_scanner

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy looks this binder up by its generated class name.
class `VaccinationQrScannerFragment$$PresentersBinder` :
    PresenterBinder<VaccinationQrScannerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<VaccinationQrScannerFragment>> =
        ArrayList<PresenterField<VaccinationQrScannerFragment>>(1).apply { add(presenterBinder()) }

    inner class presenterBinder :
        PresenterField<VaccinationQrScannerFragment>(
            "presenter",
            null,
            VaccinationQrScannerPresenter::class.java
        ) {
        override fun bind(
            `object`: VaccinationQrScannerFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast relies on Moxy passing a presenter of the class given to the PresenterField
            // constructor.
            `object`.presenter = presenter as VaccinationQrScannerPresenter
        }

        override fun providePresenter(delegated: VaccinationQrScannerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
