package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DiscrepanciesListFragment$$PresentersBinder` : PresenterBinder<DiscrepanciesListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DiscrepanciesListFragment>> {
        val list: MutableList<PresenterField<DiscrepanciesListFragment>> = ArrayList<PresenterField<DiscrepanciesListFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<DiscrepanciesListFragment>(
        "presenter",
        null,
        DiscrepanciesListPresenter::class.java
    ) {
        override fun bind(target: DiscrepanciesListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DiscrepanciesListPresenter
        }

        override fun providePresenter(delegated: DiscrepanciesListFragment): MvpPresenter<*> {
            return DiscrepanciesListPresenter()
        }
    }
}
