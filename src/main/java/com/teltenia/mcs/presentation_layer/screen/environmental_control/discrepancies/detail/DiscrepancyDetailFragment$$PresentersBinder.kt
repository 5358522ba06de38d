/*
 * Connects DiscrepancyDetailFragment to its presenter for Moxy. One PresenterField is registered.
 * Its providePresenter leaves the building of a DiscrepancyDetailPresenter to the fragment's own
 * providePresenter, and bind writes the presenter Moxy hands back into the fragment's presenter
 * property.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DiscrepancyDetailFragment$$PresentersBinder` : PresenterBinder<DiscrepancyDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DiscrepancyDetailFragment>> {
        val list: MutableList<PresenterField<DiscrepancyDetailFragment>> = ArrayList<PresenterField<DiscrepancyDetailFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<DiscrepancyDetailFragment>(
        "presenter",
        null,
        DiscrepancyDetailPresenter::class.java
    ) {
        override fun bind(target: DiscrepancyDetailFragment, presenter: MvpPresenter<*>) {
            // The as cast throws ClassCastException if Moxy passes a presenter of any other class.
            target.presenter = presenter as DiscrepancyDetailPresenter
        }

        override fun providePresenter(delegated: DiscrepancyDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
