/*
 * Tells the Moxy MVP library how to create and inject FeedNewsListFragment's one presenter field.
 * getPresenterFields returns a one-element list, and its entry builds the presenter through the
 * fragment's providePresenter and writes it into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedNewsListFragment$$PresentersBinder` : PresenterBinder<FeedNewsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeedNewsListFragment>> {
        val presenters: MutableList<PresenterField<FeedNewsListFragment>> =
            ArrayList<PresenterField<FeedNewsListFragment>>(1)
        val presenter = presenterBinder()
        presenters.add(presenter)
        return presenters
    }

    inner class presenterBinder :
        PresenterField<FeedNewsListFragment>("presenter", null, FeedNewsListPresenter::class.java) {
        override fun bind(target: FeedNewsListFragment?, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a FeedNewsListPresenter.
            target!!.presenter =
                presenter as FeedNewsListPresenter
        }

        override fun providePresenter(delegated: FeedNewsListFragment): MvpPresenter<*> {
            val presenter: MvpPresenter<*> = delegated.providePresenter()
            return presenter
        }
    }
}
