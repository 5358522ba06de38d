/*
 * Supplies the MVP library with the fragment's single presenter field. getPresenterFields returns
 * a one-item list holding a PresenterField named "presenter", with a null tag, typed as
 * HazardStatementSearchPresenter. The library gets a presenter through providePresenter, which
 * uses the fragment's own factory method, and then stores it in the fragment through bind.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardStatementSearchFragment$$PresentersBinder` : PresenterBinder<HazardStatementSearchFragment>() {
    inner class presenterBinder : PresenterField<HazardStatementSearchFragment>(
            "presenter",
            null,
            HazardStatementSearchPresenter::class.java
    ) {
        override fun bind(target: HazardStatementSearchFragment?, presenter: MvpPresenter<*>?) {
            // A null target throws here through !!, and the cast throws if the presenter passed in
            // is not a HazardStatementSearchPresenter.
            target!!.presenter = presenter as HazardStatementSearchPresenter
        }

        override fun providePresenter(delegated: HazardStatementSearchFragment?): MvpPresenter<*> {
            // This delegates to the fragment's @ProvidePresenter method, so the presenter gets the
            // statement and callback that the fragment holds.
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<HazardStatementSearchFragment>> {
        val presenterFields: MutableList<PresenterField<HazardStatementSearchFragment>> =
            ArrayList<PresenterField<HazardStatementSearchFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
