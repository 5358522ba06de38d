/*
 * Tells the MVP library how to supply GlobalFragment's presenter. It declares one field, named
 * presenter, fills it with a new GlobalPresenter, and writes that instance into the fragment's
 * property.
 */
package com.teltenia.mcs.presentation_layer.base.global_fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `GlobalFragment$$PresentersBinder` : PresenterBinder<GlobalFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<GlobalFragment>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<GlobalFragment>(
        "presenter",
        null,
        GlobalPresenter::class.java
    ) {
        override fun bind(target: GlobalFragment, presenter: MvpPresenter<*>) {
            // The cast only succeeds because providePresenter below always returns a
            // GlobalPresenter.
            target.presenter = presenter as GlobalPresenter
        }

        override fun providePresenter(delegated: GlobalFragment): MvpPresenter<*> {
            // Creates a fresh instance on each request, and GlobalPresenter's init replaces the
            // root screen.
            return GlobalPresenter()
        }
    }
}
