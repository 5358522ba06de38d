/*
 * Binds the fragment's presenter for the Moxy library. getPresenterFields returns exactly one
 * field description, named "presenter" with a null tag. providePresenter builds a new presenter
 * with no arguments. bind stores that presenter in the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationEmployeesRequestsFragment$$PresentersBinder` :
    PresenterBinder<VacationEmployeesRequestsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<VacationEmployeesRequestsFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder :
        PresenterField<VacationEmployeesRequestsFragment>(
            "presenter",
            null,
            VacationEmployeesRequestsPresenter::class.java
        ) {
        override fun providePresenter(delegated: VacationEmployeesRequestsFragment): MvpPresenter<*> {
            return VacationEmployeesRequestsPresenter()
        }

        override fun bind(
            target: VacationEmployeesRequestsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field's providePresenter only ever returns a
            // VacationEmployeesRequestsPresenter.
            target.presenter = presenter as VacationEmployeesRequestsPresenter
        }
    }
}
