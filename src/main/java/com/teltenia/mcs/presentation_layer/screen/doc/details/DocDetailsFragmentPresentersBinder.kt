/*
 * Connects the MVP library to the single presenter field of DocDetailsFragment. getPresenterFields
 * returns a one-element list describing the field named presenter. Through that entry the library
 * asks the fragment to create its presenter and then writes the instance back into the lateinit
 * field.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocDetailsFragment$$PresentersBinder` : PresenterBinder<DocDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DocDetailsFragment>> {
        return ArrayList<PresenterField<DocDetailsFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<DocDetailsFragment>(
        "presenter",
        null,
        DocDetailsPresenter::class.java
    ) {
        /**
         * Метод связывания.
         * Позволяет использовать presenter из field поля presenter у делегата
         * */
        override fun bind(target: DocDetailsFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if any other presenter type is passed.
            target.presenter = presenter as DocDetailsPresenter
        }

        override fun providePresenter(delegated: DocDetailsFragment): MvpPresenter<*> {
            // Delegates creation to the fragment, which reads the task from its arguments.
            return delegated.providePresenter()
        }
    }
}
