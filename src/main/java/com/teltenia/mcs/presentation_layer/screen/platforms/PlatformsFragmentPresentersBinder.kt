/*
 * Tells Moxy that PlatformsFragment has exactly one presenter field, named "presenter", of type
 * PlatformsPresenter with no tag. Moxy gets the presenter from the fragment's providePresenter and
 * then assigns it back to the fragment through bind.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PlatformsFragment$$PresentersBinder` : PresenterBinder<PlatformsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PlatformsFragment>> =
        ArrayList<PresenterField<PlatformsFragment>>(1).also {
            it.add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<PlatformsFragment>(
        "presenter",
        null, PlatformsPresenter::class.java
    ) {
        override fun bind(target: PlatformsFragment, presenter: MvpPresenter<*>) {
            // Moxy hands over a general MvpPresenter, so it is cast before being assigned.
            target.presenter = presenter as PlatformsPresenter
        }

        override fun providePresenter(delegated: PlatformsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
