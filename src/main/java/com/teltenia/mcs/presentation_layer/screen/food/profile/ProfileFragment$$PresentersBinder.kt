/*
 * Tells the Moxy MVP library how to fill the presenter field of ProfileFragment. Its single
 * PresenterField gets an instance from the fragment's providePresenter(), casts it to
 * ProfilePresenter and stores it in the fragment's lateinit presenter. getPresenterFields returns
 * a new one-element list on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.food.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {

    inner class presenterBinder : PresenterField<ProfileFragment>(
        "presenter",
        null,
        ProfilePresenter::class.java
    ) {
        override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ProfileFragment>> {
        val presenterFields: MutableList<PresenterField<ProfileFragment>> = mutableListOf()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
