/*
 * Links PostDetailFragment's presenter field to the MVP library. It declares a single field named
 * "presenter", creates that presenter by calling the fragment's providePresenter, and writes the
 * result back into the fragment's field.
 */
package com.teltenia.mcs.presentation_layer.screen.post_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PostDetailFragment$$PresentersBinder` : PresenterBinder<PostDetailFragment>() {
    inner class presenterBinder :
        PresenterField<PostDetailFragment>("presenter", null, PostDetailPresenter::class.java) {
        override fun bind(target: PostDetailFragment, presenter: MvpPresenter<*>?) {
            // This cast throws ClassCastException if the library passes in a presenter of another
            // class.
            target.presenter = presenter as PostDetailPresenter
        }

        override fun providePresenter(delegated: PostDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<PostDetailFragment>> {
        val presenterFields: MutableList<PresenterField<PostDetailFragment>> =
            java.util.ArrayList<PresenterField<PostDetailFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
