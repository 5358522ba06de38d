/*
 * Binds DocRejectReasonFragment's presenter field. getPresenterFields returns one field binder,
 * which asks the fragment to build the presenter and then assigns it to the fragment's presenter
 * property.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocRejectReasonFragment$$PresentersBinder` : PresenterBinder<DocRejectReasonFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DocRejectReasonFragment>> {
        val list: MutableList<PresenterField<DocRejectReasonFragment>> = ArrayList<PresenterField<DocRejectReasonFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<DocRejectReasonFragment>(
        "presenter",
        null,
        DocRejectReasonPresenter::class.java
    ) {
        override fun bind(target: DocRejectReasonFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DocRejectReasonPresenter
        }

        override fun providePresenter(delegated: DocRejectReasonFragment): MvpPresenter<*> {
            // Goes through the fragment's own factory method, so a missing or mistyped nav data
            // argument fails here with IllegalStateException.
            return delegated.providePresenter()
        }
    }
}
