/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields returns a single
 * entry. That entry's bind stores the presenter in the fragment's lateinit field, and its
 * providePresenter delegates to the fragment's own factory method, which reads the arguments
 * bundle.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog.send_message

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

/**
 * Генерируемый класс.
 */
class `ZniSendMessageDialogFragment$$PresentersBinder` : PresenterBinder<ZniSendMessageDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ZniSendMessageDialogFragment>> = ArrayList<PresenterField<ZniSendMessageDialogFragment>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ZniSendMessageDialogFragment>("presenter", null, ZniSendMessageDialogPresenter::class.java) {
        override fun bind(target: ZniSendMessageDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ZniSendMessageDialogPresenter
        }

        override fun providePresenter(delegated: ZniSendMessageDialogFragment): MvpPresenter<*> = delegated.providePresenter()

    }
}
