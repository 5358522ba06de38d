/*
 * Lets the MVP library manage NewPostFragment's presenter field. It registers that single field,
 * writes the supplied presenter into it, and creates the presenter through the fragment's
 * providePresenter so that the CreatePostRequest argument reaches the constructor.
 */
package com.teltenia.mcs.presentation_layer.screen.new_post

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `NewPostFragment$$PresentersBinder` : PresenterBinder<NewPostFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewPostFragment>> {
        val presenters = ArrayList<PresenterField<NewPostFragment>>(1)

        presenters.add(this.presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<NewPostFragment>(
            "presenter",
            null,
            NewPostPresenter::class.java
    ) {
        override fun bind(target: NewPostFragment, presenter: MvpPresenter<*>) {
            // The cast matches the NewPostPresenter class declared for this field above.
            target.presenter = presenter as NewPostPresenter
        }

        override fun providePresenter(delegated: NewPostFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
