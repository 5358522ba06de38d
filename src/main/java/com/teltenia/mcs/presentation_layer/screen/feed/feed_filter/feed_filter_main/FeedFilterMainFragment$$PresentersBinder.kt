/*
 * Tells the Moxy MVP library how to fill the fragment's presenter field. It reports one presenter
 * field, makes a new FeedFilterMainPresenter when one is needed, and hands the presenter to the
 * fragment by casting it.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedFilterMainFragment$$PresentersBinder` : PresenterBinder<FeedFilterMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeedFilterMainFragment>> {
        var presenters: MutableList<PresenterField<FeedFilterMainFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<FeedFilterMainFragment>("presenter", null,
    FeedFilterMainPresenter::class.java) {
        override fun bind(target: FeedFilterMainFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter given is not a FeedFilterMainPresenter.
            target.presenter = presenter as FeedFilterMainPresenter
        }

        override fun providePresenter(delegated: FeedFilterMainFragment): MvpPresenter<*> = FeedFilterMainPresenter()
    }
}
