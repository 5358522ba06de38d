/*
 * Binds FeedMainFragment's single Moxy presenter field: it reports one PresenterField, creates
 * FeedMainPresenter on request, and writes the instance into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedMainFragment$$PresentersBinder` : PresenterBinder<FeedMainFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<FeedMainFragment>> {
    val presenterBinders = ArrayList<PresenterField<FeedMainFragment>>(1)
    presenterBinders.add(presenterBinder())
    return presenterBinders
  }

  inner class presenterBinder : PresenterField<FeedMainFragment>(
      "presenter", null, FeedMainPresenter::class.java) {
    override fun bind(target: FeedMainFragment, presenter: MvpPresenter<*>) {
      // The cast assumes the given presenter is the FeedMainPresenter from providePresenter; any
      // other type fails at runtime.
      target.presenter = presenter as FeedMainPresenter
    }

    override fun providePresenter(delegated: FeedMainFragment): MvpPresenter<*> =
        FeedMainPresenter()
  }
}
