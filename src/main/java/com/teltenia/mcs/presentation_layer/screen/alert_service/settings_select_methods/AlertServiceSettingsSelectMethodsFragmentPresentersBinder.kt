/*
 * Connects the fragment's presenter property to the presenter system. It declares one field named
 * "presenter" with a null tag and the presenter's class. bind casts the presenter instance it
 * receives and stores it on the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AlertServiceSettingsSelectMethodsFragment$$PresentersBinder` : PresenterBinder<AlertServiceSettingsSelectMethodsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AlertServiceSettingsSelectMethodsFragment>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<AlertServiceSettingsSelectMethodsFragment>(
        "presenter",
        null,
        AlertServiceSettingsSelectMethodsPresenter::class.java
    ) {
        override fun bind(target: AlertServiceSettingsSelectMethodsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlertServiceSettingsSelectMethodsPresenter
        }

        /**
         * Delegates creation to the fragment's own providePresenter, so the presenter gets the
         * services list and callback held by the fragment.
         */
        override fun providePresenter(delegated: AlertServiceSettingsSelectMethodsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
