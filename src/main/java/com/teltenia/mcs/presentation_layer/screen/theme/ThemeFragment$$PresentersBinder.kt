/*
 * Gives Moxy ThemeFragment's one presenter field: it gets a ThemePresenter from the fragment's
 * providePresenter, and bind stores that instance in the fragment's lateinit presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.theme

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy locates this binder by its class name
class `ThemeFragment$$PresentersBinder` : PresenterBinder<ThemeFragment>() {
    override fun getPresenterFields(): List<PresenterField<ThemeFragment>> = buildList(1) {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ThemeFragment>(
        "presenter",
        null,
        ThemePresenter::class.java
    ) {
        override fun bind(target: ThemeFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter passed in is not a ThemePresenter.
            target.presenter = presenter as ThemePresenter
        }

        override fun providePresenter(delegated: ThemeFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
