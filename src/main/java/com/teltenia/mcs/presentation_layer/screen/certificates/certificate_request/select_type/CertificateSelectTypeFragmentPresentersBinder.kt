/*
 * Connects the fragment's @InjectPresenter field to the MVP library. getPresenterFields describes
 * the single field named "presenter". providePresenter creates a new
 * CertificateSelectTypePresenter whenever the library asks for one, and bind stores the instance
 * the library hands back in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CertificateSelectTypeFragment$$PresentersBinder` : PresenterBinder<CertificateSelectTypeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CertificateSelectTypeFragment>> {
        val presenterFields: MutableList<PresenterField<CertificateSelectTypeFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<CertificateSelectTypeFragment>(
        "presenter", null,
        CertificateSelectTypePresenter::class.java
    ) {
        public override fun bind(
            target: CertificateSelectTypeFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if the library passes a presenter of any other
            // class.
            target.presenter =
                presenter as CertificateSelectTypePresenter

        }

        public override fun providePresenter(
            delegated: CertificateSelectTypeFragment
        ): MvpPresenter<*> {
            return CertificateSelectTypePresenter()
        }
    }
}
