/*
 * Connects HazardStatementDetailFragment's presenter field to Moxy. It offers a single
 * PresenterField whose presenter is created by the fragment's own providePresenter and then cast
 * and assigned back to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardStatementDetailFragment$$PresentersBinder` : PresenterBinder<HazardStatementDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<HazardStatementDetailFragment>> =
        mutableListOf(presenterBinder())

    /**
     * The field is registered under the name "presenter" with a null tag, and
     * HazardStatementDetailPresenter is its presenter class.
     */
    inner class presenterBinder : PresenterField<HazardStatementDetailFragment>(
        "presenter",
        null,
        HazardStatementDetailPresenter::class.java
    ) {

        override fun providePresenter(
            delegated: HazardStatementDetailFragment
        ): MvpPresenter<*> = delegated.providePresenter()

        override fun bind(target: HazardStatementDetailFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always builds a
            // HazardStatementDetailPresenter; any other presenter type would throw
            // ClassCastException here.
            target.presenter = presenter as HazardStatementDetailPresenter
        }
    }
}
