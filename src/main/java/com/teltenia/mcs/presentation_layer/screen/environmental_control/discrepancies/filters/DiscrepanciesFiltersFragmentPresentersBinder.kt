/*
 * Tells Moxy about the fragment's single presenter field, how to create its presenter by
 * delegating to the fragment's providePresenter, and how to write the result back into that field.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.filters

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Presenter binder for the fragment's MVP presenter
 */
class `DiscrepanciesFiltersFragment$$PresentersBinder` : PresenterBinder<DiscrepanciesFiltersFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DiscrepanciesFiltersFragment>> {
        val mutableList = ArrayList<PresenterField<DiscrepanciesFiltersFragment>>(1)
        // Exactly one field is listed, the fragment's presenter property.
        mutableList.add(presenterBinder())
        return mutableList
    }

    inner class presenterBinder : PresenterField<DiscrepanciesFiltersFragment>(
            "presenter",
            null,
            DiscrepanciesFiltersPresenter::class.java
    ) {
        override fun bind(target: DiscrepanciesFiltersFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always returns a
            // DiscrepanciesFiltersPresenter.
            target.presenter = presenter as DiscrepanciesFiltersPresenter
        }

        override fun providePresenter(delegated: DiscrepanciesFiltersFragment): MvpPresenter<*> =
                delegated.providePresenter()
    }
}
