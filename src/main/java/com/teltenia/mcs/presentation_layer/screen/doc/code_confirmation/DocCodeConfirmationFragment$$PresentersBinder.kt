/*
 * Binds DocCodeConfirmationFragment's presenter field. getPresenterFields returns one field
 * binder, which asks the fragment to build the presenter and then writes the result into the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocCodeConfirmationFragment$$PresentersBinder` : PresenterBinder<DocCodeConfirmationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DocCodeConfirmationFragment>> {
        val list: MutableList<PresenterField<DocCodeConfirmationFragment>> = ArrayList<PresenterField<DocCodeConfirmationFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<DocCodeConfirmationFragment>(
        "presenter",
        null,
        DocCodeConfirmationPresenter::class.java
    ) {
        override fun bind(target: DocCodeConfirmationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DocCodeConfirmationPresenter
        }

        override fun providePresenter(delegated: DocCodeConfirmationFragment): MvpPresenter<*> {
            // Goes through the fragment's own factory method, which needs the nav data that
            // getScreen puts into the arguments. A fragment made any other way cannot get a
            // presenter.
            return delegated.providePresenter()
        }
    }
}
