/*
 * Tells the MVP library how to create IdeasMainPresenter for IdeasMainFragment and how to write it
 * into the fragment's presenter field.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Binds the @InjectPresenter field of IdeasMainFragment; looked up by name
class `IdeasMainFragment$$PresentersBinder` : PresenterBinder<IdeasMainFragment>() {

    inner class presenterBinder : PresenterField<IdeasMainFragment>(
        "presenter",
        null,
        IdeasMainPresenter::class.java
    ) {
        override fun bind(target: IdeasMainFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a different presenter type arrives.
            target.presenter = presenter as IdeasMainPresenter
        }

        /**
         * Ignores delegated and builds a presenter with no arguments; its init block starts
         * loading at once.
         */
        override fun providePresenter(delegated: IdeasMainFragment): MvpPresenter<*> {
            return IdeasMainPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<IdeasMainFragment>> {
        val presenterBinders = ArrayList<PresenterField<IdeasMainFragment>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }
}
