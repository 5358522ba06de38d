/*
 * Tells Moxy how to create and attach the detail fragment's presenter. getPresenterFields returns
 * a list with one field entry. That entry's providePresenter asks the fragment itself to build the
 * presenter, and its bind assigns the instance to the fragment's presenter property. The property
 * is therefore set only after bind runs.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ResponsibleHazardStatementDetailFragment$$PresentersBinder` :
    PresenterBinder<ResponsibleHazardStatementDetailFragment>() {

    override fun getPresenterFields()
            : MutableList<PresenterField<ResponsibleHazardStatementDetailFragment>> =
        mutableListOf<PresenterField<ResponsibleHazardStatementDetailFragment>>()
            .apply {
                add(
                    presenterBinder()
                )
            }

    inner class presenterBinder : PresenterField<ResponsibleHazardStatementDetailFragment>(
        "presenter",
        null,
        ResponsibleHazardStatementDetailPresenter::class.java
    ) {
        override fun bind(
            target: ResponsibleHazardStatementDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast is unchecked at compile time, so a presenter of any other class throws
            // ClassCastException here.
            target.presenter = presenter as ResponsibleHazardStatementDetailPresenter
        }

        override fun providePresenter(
            delegated: ResponsibleHazardStatementDetailFragment
        ): MvpPresenter<*> = delegated.providePresenter()
    }
}
