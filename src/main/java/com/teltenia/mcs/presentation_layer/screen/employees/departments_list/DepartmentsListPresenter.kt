/*
 * Backs the departments screen: on construction it titles the view, registers itself with
 * employeeManager for selection changes, and loads the company's departments. Load results reach
 * the view as a list, an empty-list message or an error, followed by the current selection count.
 * Taps open either a department's employee list or the selected-employees screen. Both wrap the
 * caller's listener, so a finished selection first exits one screen and is then reported upward.
 * onDestroy undoes the registration made in init.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.departments_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeesListChangeListener
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list.SelectEmployeesListFragment
import com.teltenia.mcs.presentation_layer.screen.employees.selected_employees.SelectedEmployeesFragment

@InjectViewState
class DepartmentsListPresenter(
    private val config: SelectEmployeesConfig,
    private val company: Company,
    private val listener: SelectEmployeesListener?,
    private val filter: SelectEmployeesFilter?
) : BasePresenter<DepartmentsListView>(), EmployeesListChangeListener {

    init {
        viewState.setTitle(config.titleRes)
        viewState.updateSubtitle(company.name)
        employeeManager.addSelectedEmployeesChangeListener(this)
        loadDepartments()
    }

    private fun loadDepartments() {
        // Progress is shown and the error layout hidden until the response arrives, and both
        // result paths turn progress off again.
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        addDisposable(
            threadWrapper { employeeManager.loadDepartmentsByCompany(company.departmentId) }
                .subscribe({ response ->
                    viewState.setProgressVisibility(false)
                    // A successful response whose value is null counts as a failure and shows
                    // response.error's message, which may itself be null.
                    if (response.isSuccessful && response.value != null) {
                        response.value?.let { onDepartmentsLoaded(it) }
                    } else {
                        viewState.setError(response.error?.displayMessage)
                        viewState.setErrorVisibility(true)
                    }
                    // Runs after both success and failure responses but not on a thrown error, so
                    // the selected-employees bar reflects employeeManager's state once loading
                    // ends.
                    viewState.updateSelectedEmployeesView(employeeManager.getSelectedEmployees())
                }, {
                    viewState.setProgressVisibility(false)
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                })
        )
    }

    private fun onDepartmentsLoaded(list: List<Department>) {
        viewState.updateDepartmentsList(list)
        // The list is passed on even when it is empty, and in that case the empty-departments
        // message is shown through the error layout.
        if (list.isEmpty()) {
            viewState.setError(getString(R.string.err_empty_departments))
            viewState.setErrorVisibility(true)
        } else {
            viewState.setErrorVisibility(false)
        }
    }

    override fun onEmployeesListChanged(selectedEmployees: List<Employee>) {
        viewState.updateSelectedEmployeesView(selectedEmployees)
    }

    fun onDepartmentClicked(department: Department) {
        router.navigateTo(
            SelectEmployeesListFragment.getScreen(config, department, object : SelectEmployeesListener {
                override fun onEmployeesSelect(employees: List<Employee>) {
                    // Exits one screen before forwarding; with a null listener the selection only
                    // closes the screen.
                    router.exit()
                    listener?.onEmployeesSelect(employees)
                }
            }, filter)
        )
    }

    fun onSelectedEmployeesButtonClicked() {
        router.navigateTo(
            SelectedEmployeesFragment.getScreen(object : SelectEmployeesListener {
                override fun onEmployeesSelect(employees: List<Employee>) {
                    router.exit()
                    listener?.onEmployeesSelect(employees)
                }
            })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        employeeManager.removeSelectedEmployeesChangeListener(this)
    }
}
