/*
 * Binds ExplanationNoteFragment's presenter field. getPresenterFields hands the MVP delegate one
 * field binder, which has the fragment build the presenter and then stores it in the fragment's
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.explanation_note

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ExplanationNoteFragment$$PresentersBinder` : PresenterBinder<ExplanationNoteFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ExplanationNoteFragment>> {
        val list: MutableList<PresenterField<ExplanationNoteFragment>> = ArrayList<PresenterField<ExplanationNoteFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<ExplanationNoteFragment>(
        "presenter",
        null,
        ExplanationNotePresenter::class.java
    ) {
        override fun bind(target: ExplanationNoteFragment, presenter: MvpPresenter<*>) {
            // The cast holds only if the fragment's providePresenter returns an
            // ExplanationNotePresenter.
            target.presenter = presenter as ExplanationNotePresenter
        }

        override fun providePresenter(delegated: ExplanationNoteFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
