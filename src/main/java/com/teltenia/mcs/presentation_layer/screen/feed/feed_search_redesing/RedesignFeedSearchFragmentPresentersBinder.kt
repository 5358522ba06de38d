/*
 * Lets the MVP library inject the presenter into RedesignFeedSearchFragment. getPresenterFields
 * returns a single PresenterField for the property named "presenter", typed as
 * RedesignFeedSearchPresenter. The library asks that field to create a presenter through the
 * fragment's providePresenter. It then binds the presenter by assigning it to the fragment's
 * lateinit presenter property, which must happen before onViewCreated uses it.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RedesignFeedSearchFragment$$PresentersBinder` :
    PresenterBinder<RedesignFeedSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RedesignFeedSearchFragment>> {
        val presenterFields: MutableList<PresenterField<RedesignFeedSearchFragment>> =
            ArrayList<PresenterField<RedesignFeedSearchFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<RedesignFeedSearchFragment>(
        "presenter",
        null,
        RedesignFeedSearchPresenter::class.java
    ) {
        override fun bind(
            target: RedesignFeedSearchFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as RedesignFeedSearchPresenter
        }

        override fun providePresenter(delegated: RedesignFeedSearchFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
