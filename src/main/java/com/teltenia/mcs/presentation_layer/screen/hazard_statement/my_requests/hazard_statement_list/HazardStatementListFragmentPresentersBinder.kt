/*
 * Tells Moxy how to fill HazardStatementListFragment's presenter field. The single PresenterField
 * gets its instance from the fragment's providePresenter, which carries statusId into the
 * presenter. bind then writes the instance Moxy returns into target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardStatementListFragment$$PresentersBinder` :
    PresenterBinder<HazardStatementListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<HazardStatementListFragment>> {
        val list = ArrayList<PresenterField<HazardStatementListFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<HazardStatementListFragment>(
        "presenter",
        null,
        HazardStatementListPresenter::class.java
    ) {
        override fun bind(
            target: HazardStatementListFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast must agree with the HazardStatementListPresenter class passed to the
            // PresenterField constructor, or it throws ClassCastException.
            target.presenter = presenter as HazardStatementListPresenter
        }

        override fun providePresenter(delegated: HazardStatementListFragment): MvpPresenter<*>? =
            delegated.providePresenter()
    }
}
