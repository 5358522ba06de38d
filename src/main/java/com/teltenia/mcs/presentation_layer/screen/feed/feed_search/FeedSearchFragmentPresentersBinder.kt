/*
 * Lets the MVP library find and fill the fragment's presenter field. getPresenterFields returns
 * one entry, named "presenter" with no tag, whose providePresenter calls the fragment's own
 * factory and whose bind stores the result into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedSearchFragment$$PresentersBinder` : PresenterBinder<FeedSearchFragment>() {
    override fun getPresenterFields(): List<PresenterField<FeedSearchFragment>> =
        arrayListOf<PresenterField<FeedSearchFragment>>(presenterBinder())

    inner class presenterBinder : PresenterField<FeedSearchFragment>(
        "presenter", null, FeedSearchPresenter::class.java
    ) {
        override fun bind(target: FeedSearchFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing back the FeedSearchPresenter class declared
            // for this field.
            target.presenter = presenter as FeedSearchPresenter
        }

        override fun providePresenter(delegated: FeedSearchFragment) =
            delegated.providePresenter()
    }
}
