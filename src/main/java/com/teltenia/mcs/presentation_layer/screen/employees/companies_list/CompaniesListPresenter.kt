/*
 * Drives the companies screen. On construction it sets the title, registers for selected-employee
 * changes and loads the companies, reporting progress, errors and results through viewState.
 * Choosing a company opens the departments screen, and the bottom button opens the
 * selected-employees screen. Both wrap the outer listener, so a finished selection first exits via
 * the router and then forwards the employees. The change listener added in init is removed in
 * onDestroy.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.companies_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeesListChangeListener
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.departments_list.DepartmentsListFragment
import com.teltenia.mcs.presentation_layer.screen.employees.selected_employees.SelectedEmployeesFragment

@InjectViewState
class CompaniesListPresenter(
    private val config: SelectEmployeesConfig,
    private val listener: SelectEmployeesListener?,
    private val filter: SelectEmployeesFilter?
): BasePresenter<CompaniesListView>(), EmployeesListChangeListener {


    init {
        viewState.setTitle(config.titleRes)
        // Keeps the bottom button's count in step with selection changes made on other screens.
        // Paired with the removal in onDestroy.
        employeeManager.addSelectedEmployeesChangeListener(this)
        loadCompanies()
    }


    override fun onEmployeesListChanged(selectedEmployees: List<Employee>) =
        viewState.updateSelectedEmployeesView(selectedEmployees)


    private fun loadCompanies() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)

        addDisposable(
            threadWrapper { employeeManager.loadCompanies() }
                .subscribe({ response ->
                    viewState.setProgressVisibility(false)
                    // A successful response without a value takes the error branch. If that
                    // response has no error object, the error text becomes null.
                    if (response.isSuccessful && response.value != null) {
                        onCompaniesLoaded(response.value!!)

                    } else {
                        viewState.setError(response.error?.displayMessage)
                        viewState.setErrorVisibility(true)
                    }
                    // Refreshes the selected count after success or failure responses, but not
                    // when the call throws.
                    viewState.updateSelectedEmployeesView(employeeManager.getSelectedEmployees())
                },
                { exception ->
                    viewState.setProgressVisibility(false)
                    // Falls back to a generic message when the exception has no localized message.
                    viewState.setError(exception.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                })
        )
    }


    private fun onCompaniesLoaded(list: List<Company>) {
        // The list is passed even when empty, so the adapter is cleared before the empty-state
        // error is shown.
        viewState.updateCompaniesList(list)

        if (list.isEmpty()) {
            viewState.setError(getString(R.string.err_empty_companies))
            viewState.setErrorVisibility(true)

        } else {
            viewState.setErrorVisibility(false)
        }
    }


    fun onCompanyClicked(company: Company) {
        val screen = DepartmentsListFragment.getScreen(
            config, company, object: SelectEmployeesListener {
                override fun onEmployeesSelect(employees: List<Employee>) {
                    // Exits via the router before notifying the outer listener of the chosen
                    // employees.
                    router.exit()
                    listener?.onEmployeesSelect(employees)
                }
            }, filter
        )
        router.navigateTo(screen)
    }


    fun onSelectedEmployeesButtonClicked() {
        val screen = SelectedEmployeesFragment.getScreen(object : SelectEmployeesListener {
            override fun onEmployeesSelect(employees: List<Employee>) {
                router.exit()
                listener?.onEmployeesSelect(employees)
            }
        })
        router.navigateTo(screen)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, the employee manager would keep calling a destroyed presenter.
        employeeManager.removeSelectedEmployeesChangeListener(this)
    }

}
