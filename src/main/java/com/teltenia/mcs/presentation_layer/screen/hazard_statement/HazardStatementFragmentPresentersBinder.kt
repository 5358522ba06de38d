/*
 * Connects HazardStatementFragment to its presenter for the Moxy MVP library. getPresenterFields
 * returns a one-element list. Its field, named "presenter" with a null tag, creates a new
 * HazardStatementPresenter in providePresenter and stores it in the fragment's presenter property
 * in bind.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `HazardStatementFragment$$PresentersBinder` : PresenterBinder<HazardStatementFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<HazardStatementFragment>> {
        val presenters = ArrayList<PresenterField<HazardStatementFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder
        : PresenterField<HazardStatementFragment>("presenter", null, HazardStatementPresenter::class.java) {

        override fun bind(target: HazardStatementFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any presenter other than a
            // HazardStatementPresenter.
            target.presenter = presenter as HazardStatementPresenter
        }

        override fun providePresenter(delegated: HazardStatementFragment): MvpPresenter<*> {
            return HazardStatementPresenter()
        }

    }

}
