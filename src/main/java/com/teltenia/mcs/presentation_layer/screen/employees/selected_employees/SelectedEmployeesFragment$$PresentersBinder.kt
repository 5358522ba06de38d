/*
 * Binds SelectedEmployeesFragment's presenter field. getPresenterFields returns a list with one
 * field binder, which has the fragment build the presenter and then writes it into the fragment's
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.selected_employees

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectedEmployeesFragment$$PresentersBinder` : PresenterBinder<SelectedEmployeesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SelectedEmployeesFragment>> {
        val list: MutableList<PresenterField<SelectedEmployeesFragment>> = ArrayList<PresenterField<SelectedEmployeesFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SelectedEmployeesFragment>(
        "presenter",
        null,
        SelectedEmployeesPresenter::class.java
    ) {
        override fun bind(target: SelectedEmployeesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectedEmployeesPresenter
        }

        override fun providePresenter(delegated: SelectedEmployeesFragment): MvpPresenter<*> {
            // Forwards to the fragment. If that method returns anything but a
            // SelectedEmployeesPresenter, the cast in bind throws ClassCastException.
            return delegated.providePresenter()
        }
    }
}
