/*
 * Connects the fragment's presenter property to a presenter. getPresenterFields returns a single
 * descriptor named "presenter" with a null tag. Its providePresenter creates a new
 * HazardStatementPagerPresenter, and its bind casts the given presenter and stores it into the
 * fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardStatementPagerFragment$$PresentersBinder` :
    PresenterBinder<HazardStatementPagerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<HazardStatementPagerFragment>> =
        mutableListOf<PresenterField<HazardStatementPagerFragment>>(
            presenterBinder()
        )

    inner class presenterBinder : PresenterField<HazardStatementPagerFragment>(
        "presenter", null, HazardStatementPagerPresenter::class.java
    ) {
        override fun bind(
            target: HazardStatementPagerFragment, presenter: MvpPresenter<*>?
        ) {
            target.presenter = (presenter as HazardStatementPagerPresenter)
        }

        override fun providePresenter(delegated: HazardStatementPagerFragment): MvpPresenter<*> =
            HazardStatementPagerPresenter()
    }
}
