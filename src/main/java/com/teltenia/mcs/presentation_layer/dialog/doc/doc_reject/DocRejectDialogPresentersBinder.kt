/*
 * Connects DocRejectDialog to its presenter. The single presenter field is created through the
 * dialog's providePresenter, so the nav data reaches the constructor, and bind assigns the result
 * to the dialog's lateinit presenter property.
 */
package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocRejectDialog$$PresentersBinder` : PresenterBinder<DocRejectDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<DocRejectDialog>> = mutableListOf(
        presenterBinder()
    )
    inner class presenterBinder : PresenterField<DocRejectDialog>(
        "presenter", null, DocRejectPresenter::class.java
    ) {
        override fun bind(target: DocRejectDialog, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as DocRejectPresenter
        }
        override fun providePresenter(delegated: DocRejectDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
