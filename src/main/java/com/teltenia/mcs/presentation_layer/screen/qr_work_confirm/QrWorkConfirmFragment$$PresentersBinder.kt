/*
 * Tells the presenter library how to fill QrWorkConfirmFragment's presenter field.
 * getPresenterFields returns a one-item list whose entry, under the field name "presenter",
 * creates a fresh QrWorkConfirmPresenter in providePresenter and assigns it to the fragment in
 * bind.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_confirm

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `QrWorkConfirmFragment$$PresentersBinder` : PresenterBinder<QrWorkConfirmFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrWorkConfirmFragment>> {
        val presenters: MutableList<PresenterField<QrWorkConfirmFragment>> =
            ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<QrWorkConfirmFragment>(
            "presenter",
            null,
            QrWorkConfirmPresenter::class.java
        ) {
        public override fun bind(target: QrWorkConfirmFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library hands over any other presenter
            // type.
            target.presenter = presenter as QrWorkConfirmPresenter
        }

        public override fun providePresenter(delegated: QrWorkConfirmFragment): MvpPresenter<*> {
            return QrWorkConfirmPresenter()
        }
    }
}
