/*
 * Gives the MVP framework the single presenter field of CertificateRequestFragment. The one list
 * entry builds a new CertificateRequestPresenter when one is needed, and hands the presenter it
 * gets back to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CertificateRequestFragment$$PresentersBinder` : PresenterBinder<CertificateRequestFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CertificateRequestFragment>> {
        // The capacity of 1 matches the one presenter field the fragment declares.
        val presenterFields = ArrayList<PresenterField<CertificateRequestFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<CertificateRequestFragment>("presenter", null, CertificateRequestPresenter::class.java) {
        override fun bind(target: CertificateRequestFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the framework delivers any presenter other than a
            // CertificateRequestPresenter.
            target.presenter = presenter as CertificateRequestPresenter
        }

        override fun providePresenter(target: CertificateRequestFragment): MvpPresenter<*> {
            return CertificateRequestPresenter()
        }
    }
}
