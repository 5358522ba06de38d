/*
 * Connects FeedNewsFilterMainFragment's presenter field to the MVP library. It lists one
 * PresenterField, whose bind assigns the created presenter to the fragment and whose
 * providePresenter delegates creation to the fragment's own providePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedNewsFilterMainFragment$$PresentersBinder` : PresenterBinder<FeedNewsFilterMainFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeedNewsFilterMainFragment>> =
        ArrayList<PresenterField<FeedNewsFilterMainFragment>>(1).also {
            it.add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<FeedNewsFilterMainFragment>(
        "presenter", null, FeedNewsFilterMainPresenter::class.java
    ) {
        override fun bind(target: FeedNewsFilterMainFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter matching the FeedNewsFilterMainPresenter class
            // given to this field.
            target.presenter = presenter as FeedNewsFilterMainPresenter
        }

        override fun providePresenter(delegated: FeedNewsFilterMainFragment): MvpPresenter<*>? =
            delegated.providePresenter()

    }
}
