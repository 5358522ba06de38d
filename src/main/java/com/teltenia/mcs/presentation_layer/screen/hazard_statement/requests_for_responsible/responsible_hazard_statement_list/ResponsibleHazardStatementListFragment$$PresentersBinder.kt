/*
 * Lets Moxy supply ResponsibleHazardStatementListFragment with its presenter. getPresenterFields
 * yields one field typed ResponsibleHazardStatementListPresenter. Its providePresenter returns
 * whatever the fragment's providePresenter builds, and bind casts the presenter and assigns it to
 * the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ResponsibleHazardStatementListFragment$$PresentersBinder` : PresenterBinder<ResponsibleHazardStatementListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ResponsibleHazardStatementListFragment>> {
        val list: MutableList<PresenterField<ResponsibleHazardStatementListFragment>> = ArrayList<PresenterField<ResponsibleHazardStatementListFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<ResponsibleHazardStatementListFragment>(
        "presenter",
        null,
        ResponsibleHazardStatementListPresenter::class.java
    ) {
        override fun bind(target: ResponsibleHazardStatementListFragment, presenter: MvpPresenter<*>) {
            // If the declared presenter class and this cast ever differ, binding throws
            // ClassCastException.
            target.presenter = presenter as ResponsibleHazardStatementListPresenter
        }

        override fun providePresenter(delegated: ResponsibleHazardStatementListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
