/*
 * Lets Moxy fill the fragment's presenter property. The single PresenterField in the returned list
 * asks the fragment's providePresenter for a new presenter. In bind, it stores the instance Moxy
 * hands back into NewsCommentsFragment.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.news_comments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NewsCommentsFragment$$PresentersBinder` :
    PresenterBinder<NewsCommentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewsCommentsFragment>> {

        val presenterFields: MutableList<PresenterField<NewsCommentsFragment>> =
            ArrayList(1)

        val presenterField = presenterBinder()

        presenterFields.add(presenterField)

        return presenterFields
    }

    inner class presenterBinder: PresenterField<NewsCommentsFragment>(
        "presenter",
        null,
        NewsCommentsPresenter::class.java
    ) {
        override fun bind(target: NewsCommentsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field names NewsCommentsPresenter as its presenter
            // class.
            target.presenter =
                presenter as NewsCommentsPresenter
        }

        override fun providePresenter(delegated: NewsCommentsFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
