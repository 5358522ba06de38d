/*
 * Registers ReportCardFragment's single presenter field with the arellomobile MVP library. The one
 * presenterBinder in the list creates a presenter through the fragment's providePresenter, and
 * bind stores the presenter the library passes in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ReportCardFragment$$PresentersBinder` : PresenterBinder<ReportCardFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ReportCardFragment>> {
        val list: MutableList<PresenterField<ReportCardFragment>> = ArrayList<PresenterField<ReportCardFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<ReportCardFragment>(
        "presenter",
        null,
        ReportCardPresenter::class.java
    ) {
        override fun bind(target: ReportCardFragment, presenter: MvpPresenter<*>) {
            // A presenter that is not a ReportCardPresenter makes this cast throw
            // ClassCastException.
            target.presenter = presenter as ReportCardPresenter
        }

        override fun providePresenter(delegated: ReportCardFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
