/*
 * Connects the presenter property of ProfileMainFragment to the MVP library. getPresenterFields
 * returns one PresenterField, which creates the presenter through the fragment's providePresenter
 * and assigns it back to the fragment's lateinit presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.profile_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ProfileMainFragment$$PresentersBinder` : PresenterBinder<ProfileMainFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProfileMainFragment>> {
        return mutableListOf<PresenterField<ProfileMainFragment>>(presenterBinder())
    }

    inner class presenterBinder :
        PresenterField<ProfileMainFragment>("presenter", null, ProfileMainPresenter::class.java) {

        override fun bind(target: ProfileMainFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares ProfileMainPresenter as its presenter
            // class.
            target.presenter = presenter as ProfileMainPresenter
        }

        override fun providePresenter(delegated: ProfileMainFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
