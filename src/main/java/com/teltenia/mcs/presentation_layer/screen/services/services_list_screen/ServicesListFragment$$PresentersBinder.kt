/*
 * Gives the arellomobile MVP library the fragment's one presenter field. The presenterBinder in
 * the returned list obtains a new presenter from the fragment's providePresenter, then writes the
 * presenter the library chose into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ServicesListFragment$$PresentersBinder` : PresenterBinder<ServicesListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ServicesListFragment>> {
        val list: MutableList<PresenterField<ServicesListFragment>> = ArrayList<PresenterField<ServicesListFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<ServicesListFragment>(
        "presenter",
        null,
        ServicesListPresenter::class.java
    ) {
        override fun bind(target: ServicesListFragment, presenter: MvpPresenter<*>) {
            // A presenter of any class other than ServicesListPresenter makes this cast throw
            // ClassCastException.
            target.presenter = presenter as ServicesListPresenter
        }

        override fun providePresenter(delegated: ServicesListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
