/*
 * Lets Moxy create and attach the fragment's presenter. getPresenterFields exposes one field,
 * whose providePresenter delegates creation to the fragment's own providePresenter and whose bind
 * writes the resulting instance into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

/**
 * Связывает поле presenter фрагмента с Moxy.
 */
class `AlertServiceSettingsSingleFragment$$PresentersBinder` :
    PresenterBinder<AlertServiceSettingsSingleFragment>() {
    override fun getPresenterFields(): List<PresenterField<AlertServiceSettingsSingleFragment>> {
        val presenterFields = ArrayList<PresenterField<AlertServiceSettingsSingleFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<AlertServiceSettingsSingleFragment>("presenter", null, AlertServiceSettingsSinglePresenter::class.java) {
        override fun bind(
            target: AlertServiceSettingsSingleFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast expects the instance produced for this field; a presenter of any other type
            // would throw ClassCastException.
            target.presenter = presenter as AlertServiceSettingsSinglePresenter
        }

        override fun providePresenter(delegated: AlertServiceSettingsSingleFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
