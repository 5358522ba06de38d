/*
 * Connects BlogCommunitiesListFragment to its presenter for the Moxy MVP library, using one field
 * named "presenter". Moxy calls providePresenter to get a presenter from the fragment's own
 * factory method, then bind to store it in the fragment's field.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_communities_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BlogCommunitiesListFragment$$PresentersBinder` :
    PresenterBinder<BlogCommunitiesListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BlogCommunitiesListFragment>> =
        mutableListOf<PresenterField<BlogCommunitiesListFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder :
        PresenterField<BlogCommunitiesListFragment>("presenter", null, BlogCommunitiesListPresenter::class.java) {

        /**
         * The cast to BlogCommunitiesListPresenter matches the presenter class declared in the
         * PresenterField constructor above.
         */
        override fun bind(target: BlogCommunitiesListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BlogCommunitiesListPresenter
        }

        override fun providePresenter(delegated: BlogCommunitiesListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
