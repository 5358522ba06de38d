/*
 * Links NotificationMainFragment's presenter property to the MVP library. It reports a single
 * presenter field, builds a new NotificationMainPresenter whenever one is requested, and assigns
 * the presenter it is handed back to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NotificationMainFragment$$PresentersBinder` :
    PresenterBinder<NotificationMainFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NotificationMainFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder :
        PresenterField<NotificationMainFragment>(
            "presenter",
            null,
            NotificationMainPresenter::class.java
        ) {

        override fun bind(
            target: NotificationMainFragment,
            presenter: MvpPresenter<*>
        ) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = presenter as NotificationMainPresenter
        }

        // Takes no state from the fragment; each call returns a fresh presenter.
        override fun providePresenter(delegated: NotificationMainFragment): MvpPresenter<*> =
            NotificationMainPresenter()
    }
}
