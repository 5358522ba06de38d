/*
 * Connects AddCommentFragment's presenter field to the MVP library. The library gets the single
 * field from getPresenterFields and creates the presenter through the fragment's providePresenter.
 * Then bind writes that presenter into the lateinit presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Generated code
class `AddCommentFragment$$PresentersBinder` : PresenterBinder<AddCommentFragment>() {
    inner class presenterBinder : PresenterField<AddCommentFragment>("presenter", null, AddCommentPresenter::class.java) {
        override fun bind(target: AddCommentFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an AddCommentPresenter.
            target.presenter = presenter as AddCommentPresenter
        }

        override fun providePresenter(delegated: AddCommentFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<AddCommentFragment>> {
        val presenters = ArrayList<PresenterField<AddCommentFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
