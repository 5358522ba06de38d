/*
 * Connects CertificateDetailedFragment to Moxy's presenter handling. The binder reports exactly
 * one presenter field. That field creates the presenter through the fragment's providePresenter
 * and assigns the instance to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CertificateDetailedFragment$$PresentersBinder` :
    PresenterBinder<CertificateDetailedFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CertificateDetailedFragment>> {
        val presenterFields: MutableList<PresenterField<CertificateDetailedFragment>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<CertificateDetailedFragment>(
            "presenter",
            null,
            CertificateDetailedPresenter::class.java
        ) {
        override fun bind(
            target: CertificateDetailedFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast back from MvpPresenter matches the class given to the PresenterField
            // constructor.
            target.presenter = presenter as CertificateDetailedPresenter
        }

        /**
         * Delegating to the fragment means the presenter is built with the certificate code from
         * that fragment's arguments.
         */
        override fun providePresenter(delegated: CertificateDetailedFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
