/*
 * Supplies the fragment's single presenter field under the tag "presenter". The framework creates
 * the presenter by calling the fragment's own providePresenter, then binds it by casting it to
 * FeedFilterCompanyPresenter and assigning it to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_company_news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedFilterCompanyNewsFragment$$PresentersBinder` : PresenterBinder<FeedFilterCompanyNewsFragment>() {

    inner class presenterBinder : PresenterField<FeedFilterCompanyNewsFragment>("presenter", null, FeedFilterCompanyPresenter::class.java) {
        override fun bind(target: FeedFilterCompanyNewsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FeedFilterCompanyPresenter
        }

        override fun providePresenter(delegated: FeedFilterCompanyNewsFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<FeedFilterCompanyNewsFragment>> {
        val presenters = ArrayList<PresenterField<FeedFilterCompanyNewsFragment>>(1)
        presenters.add(presenterBinder())

        return presenters
    }

}
