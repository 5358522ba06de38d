/*
 * Connects the fragment's presenter field to the MVP library. It declares one field, named
 * "presenter", with no tag and the presenter's class. It obtains the instance from the fragment's
 * providePresenter and writes it back into the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectEmployeesListFragment$$PresentersBinder` : PresenterBinder<SelectEmployeesListFragment>() {

    override fun getPresenterFields() = arrayListOf<PresenterField<SelectEmployeesListFragment>>(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<SelectEmployeesListFragment>(
        "presenter",
        null,
        SelectEmployeesListPresenter::class.java
    ) {
        override fun bind(target: SelectEmployeesListFragment, presenter: MvpPresenter<*>?) {
            // The cast holds because the instance comes from providePresenter below.
            target.presenter = presenter as SelectEmployeesListPresenter
        }

        override fun providePresenter(delegated: SelectEmployeesListFragment) =
            delegated.providePresenter()
    }
}
