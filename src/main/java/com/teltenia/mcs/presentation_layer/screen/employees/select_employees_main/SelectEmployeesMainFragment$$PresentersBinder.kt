/*
 * Binds SelectEmployeesMainFragment's presenter field. getPresenterFields returns a new mutable
 * list holding one field binder, which asks the fragment for the presenter and assigns it to the
 * fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectEmployeesMainFragment$$PresentersBinder` : PresenterBinder<SelectEmployeesMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SelectEmployeesMainFragment>> =
        mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder :
        PresenterField<SelectEmployeesMainFragment>("presenter", null, SelectEmployeesMainPresenter::class.java) {
        override fun bind(target: SelectEmployeesMainFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always builds a
            // SelectEmployeesMainPresenter.
            target.presenter = presenter as SelectEmployeesMainPresenter
        }

        // The fragment's own method decides how the presenter is constructed; this binder only
        // forwards the call.
        override fun providePresenter(delegated: SelectEmployeesMainFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

}
