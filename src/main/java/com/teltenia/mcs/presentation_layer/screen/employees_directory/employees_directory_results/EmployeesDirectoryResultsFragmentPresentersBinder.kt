/*
 * Links EmployeesDirectoryResultsFragment to Moxy's presenter handling. getPresenterFields reports
 * a single field named "presenter" with a null tag and the EmployeesDirectoryResultsPresenter
 * class. Moxy uses providePresenter, which calls the fragment's @ProvidePresenter method, to build
 * the instance, and bind to store it in the fragment's lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EmployeesDirectoryResultsFragment$$PresentersBinder` :
    PresenterBinder<EmployeesDirectoryResultsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EmployeesDirectoryResultsFragment>> {
        val presenters: ArrayList<PresenterField<EmployeesDirectoryResultsFragment>> =
            ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<EmployeesDirectoryResultsFragment>("presenter",
            null,
            EmployeesDirectoryResultsPresenter::class.java) {
        override fun bind(
            target: EmployeesDirectoryResultsFragment, presenter: MvpPresenter<*>,
        ) {
            // The cast assumes Moxy hands back an instance of the class declared above.
            target.presenter = presenter as EmployeesDirectoryResultsPresenter
        }

        override fun providePresenter(delegated: EmployeesDirectoryResultsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
