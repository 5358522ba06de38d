/*
 * Links the fragment's presenter field to the MVP library with a single field entry. Its
 * providePresenter delegates to the fragment to build the instance, and bind stores the result in
 * the lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NotificationListFragment$$PresentersBinder` : PresenterBinder<NotificationListFragment>() {
    override fun getPresenterFields() =
        arrayListOf<PresenterField<NotificationListFragment>>(presenterBinder())

    inner class presenterBinder :
        PresenterField<NotificationListFragment>("presenter", null, NotificationListPresenter::class.java) {
        override fun bind(target: NotificationListFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any other presenter type is passed in.
            target.presenter = presenter as NotificationListPresenter
        }

        override fun providePresenter(delegated: NotificationListFragment) = delegated.providePresenter()
    }
}
