/*
 * Links the fragment's presenter property to Moxy. The single PresenterField names the "presenter"
 * property with no tag and makes a new PinCodeSettingsPresenter when one is needed. bind casts
 * that presenter and stores it in the fragment. getPresenterFields returns a list that holds just
 * this one field.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PinCodeSettingsFragment$$PresentersBinder` : PresenterBinder<PinCodeSettingsFragment>() {

    @Suppress("UNCHECKED_CAST")
    inner class presenterBinder : PresenterField<PinCodeSettingsFragment>("presenter", null,
            PinCodeSettingsPresenter::class.java
    ) {
        override fun bind(target: PinCodeSettingsFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast holds because providePresenter below only ever returns a
            // PinCodeSettingsPresenter.
            target.presenter = presenter as PinCodeSettingsPresenter
        }

        override fun providePresenter(delegated: PinCodeSettingsFragment): MvpPresenter<*> {
            return PinCodeSettingsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<PinCodeSettingsFragment>> {
        val presenters = ArrayList<PresenterField<PinCodeSettingsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
