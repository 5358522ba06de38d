/*
 * Lets the MVP library find and fill the activity's presenter field: getPresenterFields returns
 * one field descriptor, whose providePresenter asks the activity to build the presenter and whose
 * bind stores it in the activity's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PinCodeMainActivity$$PresentersBinder` : PresenterBinder<PinCodeMainActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<PinCodeMainActivity>> =
            arrayListOf<PresenterField<PinCodeMainActivity>>().also {
                it += presenterBinder()
            }

    inner class presenterBinder :
            PresenterField<PinCodeMainActivity>(
                    "presenter",
                    null,
                    PinCodeMainPresenter::class.java) {
        override fun bind(target: PinCodeMainActivity?, presenter: MvpPresenter<*>?) {
            // The cast holds because the descriptor declares PinCodeMainPresenter as the presenter
            // class.
            target!!.presenter = presenter as PinCodeMainPresenter
        }

        override fun providePresenter(
                delegated: PinCodeMainActivity?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }

    }

}
