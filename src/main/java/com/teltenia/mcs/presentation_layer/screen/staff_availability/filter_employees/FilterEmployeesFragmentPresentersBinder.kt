/*
 * Registers the fragment's single presenter field with the MVP library. The library creates the
 * instance through the fragment's providePresenter and then assigns it into the lateinit presenter
 * property.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_employees

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FilterEmployeesFragment$$PresentersBinder` : PresenterBinder<FilterEmployeesFragment>() {

    override fun getPresenterFields(): List<PresenterField<FilterEmployeesFragment>> {
        val presenters = mutableListOf<PresenterField<FilterEmployeesFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder() :
        PresenterField<FilterEmployeesFragment>("presenter", null, FilterEmployeesPresenter::class.java) {
        override fun bind(
            target: FilterEmployeesFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because the field is declared with FilterEmployeesPresenter as its
            // presenter class.
            target.presenter = presenter as FilterEmployeesPresenter
        }

        override fun providePresenter(delegated: FilterEmployeesFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
