/*
 * Connects the fragment's injected presenter field to Moxy. getPresenterFields reports one field
 * named "presenter". That field creates its presenter by calling the fragment's providePresenter
 * and writes the result back into the fragment through bind.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_about

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `CommunityAboutFragment$$PresentersBinder` : PresenterBinder<CommunityAboutFragment>() {
    override fun getPresenterFields(): List<PresenterField<CommunityAboutFragment>> {
        val list = ArrayList<PresenterField<CommunityAboutFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<CommunityAboutFragment>("presenter", null,
        CommunityAboutPresenter::class.java) {
        override fun bind(target: CommunityAboutFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy hands back the presenter built by providePresenter below.
            target.presenter = presenter as CommunityAboutPresenter
        }

        override fun providePresenter(delegated: CommunityAboutFragment) = delegated.providePresenter()
    }
}
