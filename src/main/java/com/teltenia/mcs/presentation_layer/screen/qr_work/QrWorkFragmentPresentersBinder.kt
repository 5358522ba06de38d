/*
 * Connects QrWorkFragment to its presenter for the MVP library. It lists the one presenter field,
 * creates the presenter through the fragment's providePresenter, and assigns the instance back to
 * the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `QrWorkFragment$$PresentersBinder` : PresenterBinder<QrWorkFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrWorkFragment>> {
        val presenters = ArrayList<PresenterField<QrWorkFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<QrWorkFragment>(
        "presenter", null, QrWorkPresenter::class.java
    ) {
        override fun bind(target: QrWorkFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance built by providePresenter below.
            target.presenter = presenter as QrWorkPresenter
        }

        override fun providePresenter(delegated: QrWorkFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
