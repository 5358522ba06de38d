/*
 * Tells the MVP library how to fill the presenter field of DiscrepanciesListFragment. There is one
 * entry, named presenter, for DiscrepanciesListPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DiscrepanciesListFragment$$PresentersBinder` :
    PresenterBinder<DiscrepanciesListFragment>() {

    override fun getPresenterFields():
            MutableList<PresenterField<DiscrepanciesListFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder :
        PresenterField<DiscrepanciesListFragment>(
            "presenter",
            null,
            DiscrepanciesListPresenter::class.java
        ) {
        override fun bind(
            target: DiscrepanciesListFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as DiscrepanciesListPresenter
        }

        /**
         * A new presenter is built with no arguments and the fragment is not read, so the
         * presenter gets nothing from it.
         */
        override fun providePresenter(delegated: DiscrepanciesListFragment): MvpPresenter<*> =
            DiscrepanciesListPresenter()
    }
}
