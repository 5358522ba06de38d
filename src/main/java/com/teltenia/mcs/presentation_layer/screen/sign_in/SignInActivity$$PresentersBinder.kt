/*
 * Tells the MVP library how to fill SignInActivity's presenter field. It lists that one field,
 * creates a new SignInPresenter when none exists, and assigns the instance back with a cast.
 */
package com.teltenia.mcs.presentation_layer.screen.sign_in

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SignInActivity$$PresentersBinder` : PresenterBinder<SignInActivity>() {
    override fun getPresenterFields(): List<PresenterField<SignInActivity>>
            = arrayListOf<PresenterField<SignInActivity>>(
            presenterBinder()
    )

    inner class presenterBinder : PresenterField<SignInActivity>("presenter", null, SignInPresenter::class.java) {
        override fun bind(target: SignInActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the library hands in a presenter of any other type.
            target.presenter = presenter as SignInPresenter
        }

        override fun providePresenter(delegated: SignInActivity): MvpPresenter<*> = SignInPresenter()
    }
}
