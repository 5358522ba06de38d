/*
 * Tells Moxy which presenter field PlanningGroupFragment has: a single one named presenter, built
 * through the fragment's providePresenter and assigned back into that field on bind.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.planning_group

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PlanningGroupFragment$$PresentersBinder` : PresenterBinder<PlanningGroupFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PlanningGroupFragment>> {
        // Capacity one matches the single field added below.
        val presenters = ArrayList<PresenterField<PlanningGroupFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<PlanningGroupFragment>("presenter", null, PlanningGroupPresenter::class.java) {
        override fun bind(target: PlanningGroupFragment?, presenter: MvpPresenter<*>?) {
            // The cast relies on Moxy passing the instance created by providePresenter.
            target!!.presenter = presenter as PlanningGroupPresenter
        }

        override fun providePresenter(delegated: PlanningGroupFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
