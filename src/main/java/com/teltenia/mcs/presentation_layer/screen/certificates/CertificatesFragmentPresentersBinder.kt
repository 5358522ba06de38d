/*
 * Connects CertificatesFragment's injected presenter field to the presenter library. It registers
 * one field, named "presenter", with no tag and typed as CertificatesPresenter. It builds a new
 * presenter with no arguments when asked and writes the instance it receives back into the
 * fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CertificatesFragment$$PresentersBinder` : PresenterBinder<CertificatesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CertificatesFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CertificatesFragment>(
            "presenter",
            null,
            CertificatesPresenter::class.java
    ) {
        override fun bind(target: CertificatesFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is registered with CertificatesPresenter as its
            // presenter class.
            target.presenter = presenter as CertificatesPresenter
        }

        override fun providePresenter(delegated: CertificatesFragment): MvpPresenter<*> {
            return CertificatesPresenter()
        }
    }
}
