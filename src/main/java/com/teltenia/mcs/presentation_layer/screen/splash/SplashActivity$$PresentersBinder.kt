/*
 * Tells the MVP library how to fill SplashActivity's presenter field. Unlike the sign-in binder,
 * it hands creation to the activity's providePresenter method, so each new SplashPresenter is
 * built from that activity's intent. The instance is then assigned back with a cast.
 */
package com.teltenia.mcs.presentation_layer.screen.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {
    override fun getPresenterFields(): List<PresenterField<SplashActivity>>
            = arrayListOf<PresenterField<SplashActivity>>(
            presenterBinder()
    )

    inner class presenterBinder : PresenterField<SplashActivity>("presenter", null, SplashPresenter::class.java) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
