/*
 * Binds the fragment's presenter field to a NotificationSettingsPresenter. getPresenterFields
 * reports the one field, providePresenter builds a new presenter, and bind assigns that presenter
 * to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.setttings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NotificationSettingsFragment$$PresentersBinder` : PresenterBinder<NotificationSettingsFragment>() {

    override fun getPresenterFields() =
        arrayListOf<PresenterField<NotificationSettingsFragment>>().also {
            it.add(presenterBinder())
        }
    inner class presenterBinder :
        PresenterField<NotificationSettingsFragment>("presenter", null, NotificationSettingsPresenter::class.java) {
        override fun bind(target: NotificationSettingsFragment?, presenter: MvpPresenter<*>?) {
            // The target must not be null, and the presenter passed in must be a
            // NotificationSettingsPresenter, or the cast throws.
            target!!.presenter = presenter as NotificationSettingsPresenter
        }

        override fun providePresenter(delegated: NotificationSettingsFragment?): MvpPresenter<*> {
            return NotificationSettingsPresenter()
        }
    }
}
