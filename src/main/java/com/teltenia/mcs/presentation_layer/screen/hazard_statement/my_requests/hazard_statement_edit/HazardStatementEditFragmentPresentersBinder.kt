/*
 * Tells Moxy how to fill HazardStatementEditFragment's presenter field. getPresenterFields returns
 * a single PresenterField, whose providePresenter asks the fragment for a new instance and whose
 * bind stores the instance Moxy hands back in target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardStatementEditFragment$$PresentersBinder` : PresenterBinder<HazardStatementEditFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<HazardStatementEditFragment>> {
        val list = ArrayList<PresenterField<HazardStatementEditFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<HazardStatementEditFragment>(
        "presenter",
        null,
        HazardStatementEditPresenter::class.java
    ) {
        override fun bind(
            target: HazardStatementEditFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type, so it
            // must agree with the class given to the PresenterField constructor.
            target.presenter = presenter as HazardStatementEditPresenter
        }

        override fun providePresenter(delegated: HazardStatementEditFragment): MvpPresenter<*>? =
            delegated.providePresenter()
    }
}
