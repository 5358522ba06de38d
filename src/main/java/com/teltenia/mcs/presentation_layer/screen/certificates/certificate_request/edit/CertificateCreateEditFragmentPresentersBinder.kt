/*
 * Binds the fragment's one presenter field for Moxy. getPresenterFields returns a single
 * PresenterField named "presenter". Its providePresenter calls the fragment's own
 * providePresenter, and its bind stores the resulting instance in the fragment's lateinit
 * presenter field.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
class `CertificateCreateEditFragment$$PresentersBinder` :
    PresenterBinder<CertificateCreateEditFragment>() {
    override fun getPresenterFields():
            MutableList<PresenterField<CertificateCreateEditFragment>> {
        val presenters = ArrayList<PresenterField<CertificateCreateEditFragment>>(1)
        presenters.add(
            presenterBinder()
        )

        return presenters
    }

    inner class presenterBinder : PresenterField<CertificateCreateEditFragment>(
        "presenter",
        null,
        CertificateCreateEditPresenter::class.java
    ) {
        override fun bind(target: CertificateCreateEditFragment, presenter: MvpPresenter<*>?) {
            // This cast throws if Moxy passes an instance of any other presenter type.
            target.presenter = presenter as CertificateCreateEditPresenter
        }

        override fun providePresenter(delegated: CertificateCreateEditFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
