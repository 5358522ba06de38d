/*
 * Lets Moxy find and fill the fragment's single presenter field. getPresenterFields returns one
 * entry for the field "presenter". Its presenter is built by the fragment's providePresenter, and
 * bind assigns it back with a cast to EmployeesDirectoryListPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EmployeesDirectoryListFragment$$PresentersBinder` : PresenterBinder<EmployeesDirectoryListFragment>() {
    override fun getPresenterFields(): List<PresenterField<EmployeesDirectoryListFragment>> = listOf(this@`EmployeesDirectoryListFragment$$PresentersBinder`.presenterBinder())

    inner class presenterBinder : PresenterField<EmployeesDirectoryListFragment>(
        "presenter",
        null,
        EmployeesDirectoryListPresenter::class.java
    ) {
        override fun bind(target: EmployeesDirectoryListFragment, presenter: MvpPresenter<*>?)
                = target.let {  it.presenter = presenter as EmployeesDirectoryListPresenter }
        override fun providePresenter(delegated: EmployeesDirectoryListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
