/*
 * Tells the MVP framework how to fill EmployeesDirectoryFragment's presenter field. It returns a
 * single field descriptor, which builds the presenter through the fragment's providePresenter and
 * then assigns it to that field.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EmployeesDirectoryFragment$$PresentersBinder` : PresenterBinder<EmployeesDirectoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EmployeesDirectoryFragment>> {
        val binderList: MutableList<PresenterField<EmployeesDirectoryFragment>> = ArrayList(1)
        binderList.add(presenterBinder())
        return binderList
    }

    inner class presenterBinder : PresenterField<EmployeesDirectoryFragment>("presenter", null,
        EmployeesDirectoryPresenter::class.java) {
        override fun bind(target: EmployeesDirectoryFragment, presenter: MvpPresenter<*>) {
            // The cast holds for the instance built by providePresenter below.
            target.presenter = presenter as EmployeesDirectoryPresenter
        }

        override fun providePresenter(delegated: EmployeesDirectoryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
