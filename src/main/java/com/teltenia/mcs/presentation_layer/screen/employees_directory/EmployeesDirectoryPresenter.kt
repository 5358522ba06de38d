/*
 * On first attach, opens the structure view with the department id when one was given. Every later
 * view switch is forwarded to the view state without a department.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class EmployeesDirectoryPresenter(private val departmentId: String? = null) :
    BaseFragmentPresenter<EmployeesDirectoryView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if(departmentId!=null)
            viewState.switchView(EmployeesDirectoryFragment.ViewType.STRUCTURE, departmentId)
        else
            viewState.switchView(EmployeesDirectoryFragment.ViewType.STRUCTURE)
    }

    fun switchView(viewType: EmployeesDirectoryFragment.ViewType){
        viewState.switchView(viewType)
    }

}
