/*
 * Connects QrWorkErrorsFragment to Moxy. It declares a single presenter field named "presenter".
 * Moxy creates the presenter through that field's providePresenter, which calls the fragment's
 * providePresenter, and then calls bind to store the instance in the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `QrWorkErrorsFragment$$PresentersBinder` :
    PresenterBinder<QrWorkErrorsFragment>() {

    inner class presenterBinder :
        PresenterField<QrWorkErrorsFragment>(
            "presenter",
            null,
            QrWorkErrorsPresenter::class.java
        ) {

        override fun bind(
            target: QrWorkErrorsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy passes any presenter other than a QrWorkErrorsPresenter.
            target.presenter = presenter as QrWorkErrorsPresenter
        }

        override fun providePresenter(delegated: QrWorkErrorsFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<QrWorkErrorsFragment>> {
        val presentersList = ArrayList<PresenterField<QrWorkErrorsFragment>>(1)
        presentersList.add(presenterBinder())
        return presentersList
    }
}
