/*
 * Links the fragment's presenter field to the MVP library: getPresenterFields reports a single
 * PresenterField for 'presenter' of type FeedCommunitiesListPresenter. That field creates the
 * presenter through the fragment's providePresenter and assigns it back via bind.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_communities_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binder which binds all @InjectPresenter to proper 'presenter' fields
 * of FeedCommunitiesListFragment
 */
class `FeedCommunitiesListFragment$$PresentersBinder` : PresenterBinder<FeedCommunitiesListFragment>() {
    /**
     * PresenterField for the 'presenter' field of FeedCommunitiesListFragment
     * with presenter class FeedCommunitiesListPresenter.
     */
    inner class presenterBinder :
        PresenterField<FeedCommunitiesListFragment>(
            "presenter",
            null,
            FeedCommunitiesListPresenter::class.java
        ) {
        override fun bind(target: FeedCommunitiesListFragment, presenter: MvpPresenter<*>?) {
            // A null or differently typed presenter makes this cast throw.
            target.presenter = presenter as FeedCommunitiesListPresenter
        }

        override fun providePresenter(
            delegated: FeedCommunitiesListFragment
        ): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<FeedCommunitiesListFragment>> {
        // Builds a new list on each call.
        return mutableListOf(presenterBinder())
    }
}
