/*
 * Tells the MVP library how to create the fragment's presenter and attach it. The binder exposes a
 * single field: providePresenter builds a new QrScannerPresenter, and bind stores it in the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `QrScannerFragment$$PresentersBinder`: PresenterBinder<QrScannerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrScannerFragment>> =
        arrayListOf<PresenterField<QrScannerFragment>>(presenterBinder())

    inner class presenterBinder: PresenterField<QrScannerFragment>("presenter", null, QrScannerPresenter::class.java) {
        override fun bind(target: QrScannerFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter made, and any other presenter
            // type throws a ClassCastException.
            target.presenter = presenter as QrScannerPresenter
        }

        override fun providePresenter(delegated: QrScannerFragment) = QrScannerPresenter()
    }
}
