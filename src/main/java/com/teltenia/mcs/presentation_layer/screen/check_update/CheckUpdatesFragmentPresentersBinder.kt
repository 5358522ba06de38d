/*
 * Tells the MVP library that CheckUpdatesFragment has one presenter field, named presenter. It
 * builds that presenter through the fragment's providePresenter and assigns the instance back to
 * the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.check_update

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CheckUpdatesFragment$$PresentersBinder` : PresenterBinder<CheckUpdatesFragment>() {

    override fun getPresenterFields(): List<PresenterField<CheckUpdatesFragment>> =
        listOf(presenterBinder())

    inner class presenterBinder : PresenterField<CheckUpdatesFragment>(
        "presenter",
        null,
        CheckUpdatesPresenter::class.java
    ) {
        override fun bind(target: CheckUpdatesFragment, presenter: MvpPresenter<*>?) {
            // The cast matches the CheckUpdatesPresenter class declared for this field.
            target.presenter = presenter as CheckUpdatesPresenter
        }

        override fun providePresenter(delegated: CheckUpdatesFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
