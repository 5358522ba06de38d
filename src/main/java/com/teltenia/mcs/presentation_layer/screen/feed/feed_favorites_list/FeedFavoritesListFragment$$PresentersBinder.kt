/*
 * Tells the Moxy MVP library how to fill the fragment's presenter field. getPresenterFields
 * returns one PresenterField for it: providePresenter asks the fragment to create the presenter,
 * and bind assigns the resulting instance back to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_favorites_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView

open class `FeedFavoritesListFragment$$PresentersBinder` :
        PresenterBinder<FeedFavoritesListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeedFavoritesListFragment>> =
            arrayListOf(presenterBinder())

    inner class presenterBinder : PresenterField<FeedFavoritesListFragment>(
            "presenter", null,
            FeedListPresenter::class.java) {
        override fun bind(target: FeedFavoritesListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FeedListPresenter<FeedListView>
        }

        // Delegates to the fragment's @ProvidePresenter method, so this field receives a
        // FeedFavoritesListPresenter.
        override fun providePresenter(delegated: FeedFavoritesListFragment): MvpPresenter<*> =
                delegated.providePresenter()
    }
}
