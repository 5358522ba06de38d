/*
 * Connects the fragment's presenter property to Moxy. getPresenterFields returns a single field
 * entry. That entry gets the presenter from the fragment's providePresenter, so the fragment's
 * arguments are used, and bind writes the instance back into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `WorkplacesProfileFragment$$PresentersBinder`: PresenterBinder<WorkplacesProfileFragment>() {
                
    override fun getPresenterFields(): List<PresenterField<WorkplacesProfileFragment>> {
        val presenters = ArrayList<PresenterField<WorkplacesProfileFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
                
    inner class presenterBinder: PresenterField<WorkplacesProfileFragment>("presenter", null, WorkplacesProfilePresenter::class.java) {

        override fun bind(target: WorkplacesProfileFragment, presenter: MvpPresenter<*>) {
            // The cast relies on this entry being declared for WorkplacesProfilePresenter, the
            // class passed to PresenterField.
            target.presenter = presenter as WorkplacesProfilePresenter
        }

        override fun providePresenter(delegated: WorkplacesProfileFragment) = delegated.providePresenter()
    }
}
