/*
 * Supplies Moxy with the edit fragment's single presenter field. getPresenterFields lists one
 * entry, and providePresenter hands creation to the fragment. bind then writes the instance into
 * the fragment's presenter property, which callers such as the rating action use through
 * fragment.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ResponsibleHazardStatementEditFragment$$PresentersBinder` :
    PresenterBinder<ResponsibleHazardStatementEditFragment>() {

    override fun getPresenterFields()
            : MutableList<PresenterField<ResponsibleHazardStatementEditFragment>> =
        mutableListOf<PresenterField<ResponsibleHazardStatementEditFragment>>()
            .apply {
                add(
                    presenterBinder()
                )
            }

    inner class presenterBinder : PresenterField<ResponsibleHazardStatementEditFragment>(
        "presenter",
        null,
        ResponsibleHazardStatementEditPresenter::class.java
    ) {
        override fun bind(
            target: ResponsibleHazardStatementEditFragment,
            presenter: MvpPresenter<*>
        ) {
            // The instance is cast to the edit presenter class, so a presenter of another type
            // would throw ClassCastException.
            target.presenter = presenter as ResponsibleHazardStatementEditPresenter
        }

        override fun providePresenter(
            delegated: ResponsibleHazardStatementEditFragment
        ): MvpPresenter<*> = delegated.providePresenter()
    }
}
