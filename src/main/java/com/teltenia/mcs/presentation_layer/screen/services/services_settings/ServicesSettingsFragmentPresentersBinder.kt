/*
 * Tells Moxy how to fill ServicesSettingsFragment's presenter field. getPresenterFields returns a
 * one-item list that describes a field named "presenter" with a null tag and the type
 * ServicesSettingsPresenter. Moxy gets the instance through providePresenter, which delegates to
 * the fragment's @ProvidePresenter method, and bind then assigns it.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ServicesSettingsFragment$$PresentersBinder` : PresenterBinder<ServicesSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ServicesSettingsFragment>> {
        val presenters: MutableList<PresenterField<ServicesSettingsFragment>> = ArrayList(1)
        presenters.add(this.presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ServicesSettingsFragment>("presenter", null, ServicesSettingsPresenter::class.java) {

        override fun bind(target: ServicesSettingsFragment, presenter: MvpPresenter<*>) {
            // This unchecked cast throws ClassCastException for any other presenter type.
            target.presenter = presenter as ServicesSettingsPresenter
        }

        override fun providePresenter(delegated: ServicesSettingsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
