/*
 * Lets Moxy find and fill ScanQrcodeFragment's presenter. getPresenterFields returns a one-item
 * list describing the field named "presenter" of type ScanQrcodePresenter. Creation of the
 * presenter is delegated to the fragment's providePresenter, and bind casts whatever presenter
 * Moxy supplies and assigns it to the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ScanQrcodeFragment$$PresentersBinder` : PresenterBinder<ScanQrcodeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ScanQrcodeFragment>> {
        val presenterFields = ArrayList<PresenterField<ScanQrcodeFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<ScanQrcodeFragment>("presenter", null, ScanQrcodePresenter::class.java) {
        override fun bind(target: ScanQrcodeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ScanQrcodePresenter
        }

        override fun providePresenter(delegated: ScanQrcodeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
