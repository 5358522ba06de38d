/*
 * Lets the Moxy MVP library create IprRequestListPresenter for IprRequestsListFragment and store
 * it in the fragment's lateinit presenter field, which must not be read before this binding runs.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IprRequestsListFragment$$PresentersBinder` : PresenterBinder<IprRequestsListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IprRequestsListFragment>> {
        val presenters: MutableList<PresenterField<IprRequestsListFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<IprRequestsListFragment>("presenter", null, IprRequestListPresenter::class.java) {
        override fun bind(target: IprRequestsListFragment, presenter: MvpPresenter<*>) {
            val result = presenter as IprRequestListPresenter
            target.presenter = result
        }

        /**
         * Returns a new presenter from the no-arg constructor on each call; the fragment passed in
         * is not consulted.
         */
        override fun providePresenter(delegated: IprRequestsListFragment): MvpPresenter<*> {
            return IprRequestListPresenter()
        }
    }
}
