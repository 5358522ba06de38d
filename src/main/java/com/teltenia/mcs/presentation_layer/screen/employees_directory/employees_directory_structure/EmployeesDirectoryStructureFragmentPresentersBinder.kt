/*
 * Registers the fragment's single presenter field with the Moxy framework. getPresenterFields
 * hands over one field descriptor, tagged "presenter". The framework gets an instance through
 * providePresenter, which defers to the fragment so its department id argument is used, and bind
 * then stores that instance in the fragment's presenter field.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EmployeesDirectoryStructureFragment$$PresentersBinder` :
    PresenterBinder<EmployeesDirectoryStructureFragment>() {
    override fun getPresenterFields(): List<PresenterField<EmployeesDirectoryStructureFragment>> {
        // The list is sized for the one presenter field the fragment declares.
        val presenters = ArrayList<PresenterField<EmployeesDirectoryStructureFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class `presenterBinder` : PresenterField<EmployeesDirectoryStructureFragment>(
        "presenter",
        null,
        EmployeesDirectoryStructurePresenter::class.java
    ) {
        override fun bind(
            target: EmployeesDirectoryStructureFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast matches the presenter class declared in the descriptor's constructor above.
            target.presenter = presenter as com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure.EmployeesDirectoryStructurePresenter
        }

        override fun providePresenter(delegated: EmployeesDirectoryStructureFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
