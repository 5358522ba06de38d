/*
 * Connects FeedBlogListFragment to Moxy. getPresenterFields reports a single presenter field; its
 * bind casts Moxy's presenter and assigns it to the fragment, and its providePresenter delegates
 * creation to the fragment's own factory method.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_blog_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedBlogListFragment$$PresentersBinder` : PresenterBinder<FeedBlogListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeedBlogListFragment>> {
        val presenters = ArrayList<PresenterField<FeedBlogListFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<FeedBlogListFragment>("presenter", null, FeedBlogListPresenter::class.java) {
        override fun bind(target: FeedBlogListFragment, presenter: MvpPresenter<*>) {
            // If Moxy passes a presenter of any other type, the cast throws ClassCastException.
            target.presenter = presenter as FeedBlogListPresenter
        }

        override fun providePresenter(delegated: FeedBlogListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
