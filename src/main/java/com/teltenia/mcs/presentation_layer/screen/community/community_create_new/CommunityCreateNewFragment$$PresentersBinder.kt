/*
 * Moxy binder for CommunityCreateNewFragment, declaring one presenter field named "presenter" of
 * type CommunityCreateNewPresenter. providePresenter builds a new instance from the no-argument
 * constructor, and bind casts that instance back and stores it in the fragment's field.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_create_new

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CommunityCreateNewFragment$$PresentersBinder` :
    PresenterBinder<CommunityCreateNewFragment>() {

    override fun getPresenterFields(): List<PresenterField<CommunityCreateNewFragment>> = arrayListOf(
        presenterBinder()
    )

    inner class presenterBinder :
        PresenterField<CommunityCreateNewFragment>(
            "presenter",
            null,
            CommunityCreateNewPresenter::class.java
        ) {

        override fun bind(
            target: CommunityCreateNewFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast cannot fail for instances made by providePresenter below, since they are
            // always CommunityCreateNewPresenter.
            target.presenter = presenter as CommunityCreateNewPresenter
        }

        override fun providePresenter(
            delegated: CommunityCreateNewFragment
        ): MvpPresenter<*> = CommunityCreateNewPresenter()
    }
}
