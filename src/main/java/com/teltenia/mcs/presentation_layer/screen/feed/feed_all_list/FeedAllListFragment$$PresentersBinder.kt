/*
 * Tells the MVP library how to create and attach the presenter of FeedAllListFragment.
 * getPresenterFields returns one PresenterField. Its providePresenter asks the fragment for a new
 * FeedAllListPresenter, and its bind writes the instance it receives into the fragment's presenter
 * property.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedAllListFragment$$PresentersBinder` : PresenterBinder<com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListFragment>() {

  /**
   * Declaration and binding of the presenter field to com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListPresenter
   */
  inner class presenterBinder : PresenterField<com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListFragment>("presenter", null, FeedAllListPresenter::class.java) {

    override fun bind(target: com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListFragment, presenter: MvpPresenter<*>) {
      // The cast fails with a ClassCastException if any presenter type other than
      // FeedAllListPresenter is passed in.
      target.presenter =  presenter as com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListPresenter
    }

    override fun providePresenter(delegated: com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }

  }

  override fun getPresenterFields(): MutableList<PresenterField<com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListFragment>> {
    // The capacity of 1 matches the single field added below.
    val presenters = ArrayList<PresenterField<com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list.FeedAllListFragment>>(1)
    presenters.add(presenterBinder())
    return presenters
  }

}
