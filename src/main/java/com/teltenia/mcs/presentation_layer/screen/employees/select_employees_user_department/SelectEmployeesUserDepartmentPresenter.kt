/*
 * Drives an employee picker that first lists the current user's department and switches to a
 * search across all employees once text is typed. Each load runs inside threadWrapper and stores
 * its result in employees, then onGetResponse merges that list with the manager's selection
 * through onEmployeesListChanged. The same method also runs whenever the selection changes,
 * because init registers the presenter as a listener and onDestroy unregisters it. Search input is
 * debounced on a main-looper Handler, so only the last query within the delay triggers a load.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeesListChangeListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list.SelectEmployeesListView
import com.teltenia.mcs.presentation_layer.screen.employees.selected_employees.SelectedEmployeesFragment

@InjectViewState
class SelectEmployeesUserDepartmentPresenter(
    private val config: SelectEmployeesConfig,
    private val listener: SelectEmployeesListener?,
    private val filter: SelectEmployeesFilter?
) : BaseFragmentPresenter<SelectEmployeesListView>(), EmployeesListChangeListener {
    private var user: User? = null
    /**
     * Holds the last loaded list; it is assigned inside the threadWrapper blocks and reread by
     * onEmployeesListChanged when the selection changes.
     */
    var employees: List<Employee> = listOf()
    private val searchHandler = Handler(Looper.getMainLooper())

    companion object {
        // Debounce delay in milliseconds, passed to postDelayed.
        private const val SEARCH_DELAY = 300L
    }

    init {
        viewState.setTitle(config.titleRes)
        viewState.updateChoiceType(config.choiceType)
        viewState.updateSubtitle(getString(R.string.my_department))
        // Must stay paired with the removal in onDestroy, or the manager keeps calling a destroyed
        // presenter.
        employeeManager.addSelectedEmployeesChangeListener(this)
        loadMyDepartmentEmployees()
    }

    override fun onEmployeesListChanged(selectedEmployees: List<Employee>) {
        // Each employee copies isSelected from the selected entry with the same personnelNumber,
        // and entries missing from the selection get null rather than false. For example, if the
        // selection is [A(true)] and the list is [A, B], A becomes true and B becomes null.
        employees.forEach { employee ->
            employee.isSelected =
                selectedEmployees.find { it.personnelNumber == employee.personnelNumber }?.isSelected
        }
        if (config.hideEmployeesWithInvalidData) {
            // Reassigning employees means filtered-out entries stay gone until the next load
            // refills the list.
            employees = employees.filter { it.isValidData() }
        }
        viewState.updateEmployees(employees)
        viewState.updateSelectedEmployeesView(selectedEmployees)
        if (employees.isEmpty()) {
            viewState.setError(getString(R.string.err_empty_employees))
            viewState.setErrorVisibility(true)
        } else {
            viewState.setErrorVisibility(false)
        }
    }

    private fun loadMyDepartmentEmployees() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        viewState.updateEmployees(listOf())
        val disposable = threadWrapper {
            user = userManager.me.value
            val response = employeeManager.searchEmployeesByDepartment(user?.departmentId, filter)
            // A failed department load empties the list, unlike searchAllEmployees, which keeps
            // the previous one.
            employees = response.value ?: listOf()
            response
        }
            .subscribe({
                viewState.setProgressVisibility(false)
                onGetResponse(it)
                // onGetResponse has already shown the inline error; this also pops a message.
                if (!it.isSuccessful()) {
                    viewState.showMessage(it.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            }) {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }
        addDisposable(disposable)
    }

    private fun searchAllEmployees(searchString: String) {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        viewState.updateEmployees(listOf())
        val disposable = threadWrapper {
            user = userManager.me.value
            val response = employeeManager.searchEmployees(searchString, filter)
            // A failed search keeps the previous list instead of clearing it.
            employees = response.value ?: employees
            response
        }
            .subscribe({
                viewState.setProgressVisibility(false)
                onGetResponse(it)
                if (!it.isSuccessful()) {
                    viewState.showMessage(it.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            }) {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }
        addDisposable(disposable)
    }

    private fun onGetResponse(response: ApiResponse<List<Employee>>) {
        viewState.setProgressVisibility(false)
        // A successful response with a null value is still treated as an error, and its
        // displayMessage may be null.
        if (response.isSuccessful() && response.value != null) {
            onEmployeesListChanged(employeeManager.getSelectedEmployees())
        } else {
            viewState.setError(response.error?.displayMessage)
            viewState.setErrorVisibility(true)
        }
    }

    fun onSearchStringChanged(searchString: String) {
        // Each keystroke cancels the pending post and drops tracked subscriptions, so only the
        // latest query is scheduled.
        searchHandler.removeCallbacksAndMessages(null)
        clearDisposables()
        // Debounce: an empty query falls back to the user's own department
        searchHandler.postDelayed({
            if (searchString.isEmpty()) {
                loadMyDepartmentEmployees()
            } else {
                searchAllEmployees(searchString)
            }
        }, SEARCH_DELAY)
    }

    fun onEmployeeClicked(employee: Employee) {
        // In single-choice mode the screen closes and the listener gets a one-item list. In
        // multiple mode, the employee's current isSelected decides whether it is added or removed,
        // and null counts as not selected.
        if (config.choiceType != EmployeeChoiceType.MULTIPLE) {
            router.exit()
            listener?.onEmployeesSelect(listOf(employee))
        } else if (employee.isSelected == true) {
            employeeManager.addSelectedEmployee(employee)
        } else {
            employeeManager.removeSelectedEmployee(employee)
        }
    }

    fun onSelectedEmployeesButtonClicked() {
        // The wrapped listener exits this screen before forwarding, so confirming on the
        // selected-employees screen also closes this one.
        router.navigateTo(SelectedEmployeesFragment.getScreen(object : SelectEmployeesListener {
            override fun onEmployeesSelect(employees: List<Employee>) {
                router.exit()
                listener?.onEmployeesSelect(employees)
            }
        }))
    }

    override fun onDestroy() {
        searchHandler.removeCallbacksAndMessages(null)
        employeeManager.removeSelectedEmployeesChangeListener(this)
    }
}
