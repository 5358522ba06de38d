/*
 * Loads a department's employees with an optional filter and search string, keeps their selection
 * flags in step with the employee manager's shared selection, and pushes the results to the view
 * state. Construction sets the title, choice type and subtitle, registers for selection changes
 * and starts a load with an empty search. A successful load goes through onEmployeesListChanged,
 * the same path the manager calls. Search input is debounced on a main-thread handler, and
 * onDestroy cancels pending searches and unregisters. Single choice exits with one employee;
 * multiple choice edits the manager's selection.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeesListChangeListener
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.selected_employees.SelectedEmployeesFragment

@InjectViewState
class SelectEmployeesListPresenter(
    private val config: SelectEmployeesConfig,
    private val department: Department,
    private val listener: SelectEmployeesListener?,
    private val filter: SelectEmployeesFilter?
) : BaseFragmentPresenter<SelectEmployeesListView>(), EmployeesListChangeListener {

    /**
     * Holds the last loaded list; its items' isSelected flags are overwritten in place on every
     * selection change.
     */
    var employees = listOf<Employee>()
    /**
     * Bound to the main looper, so debounced loads start on the main thread.
     */
    private val searchHandler = Handler(Looper.getMainLooper())

    init {
        viewState.setTitle(config.titleRes)
        viewState.updateChoiceType(config.choiceType)
        viewState.updateSubtitle(department.name)
        employeeManager.addSelectedEmployeesChangeListener(this)
        loadEmployees("")
    }

    /**
     * Employees are matched by personnelNumber. With selection [A(selected)], loaded A gets true
     * and unmatched B gets null, because find returns null.
     */
    override fun onEmployeesListChanged(selectedEmployees: List<Employee>) {
        // Sync selection state of loaded employees with the selected ones
        employees.forEach { employee ->
            employee.isSelected = selectedEmployees.find { it.personnelNumber == employee.personnelNumber }?.isSelected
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

    private fun loadEmployees(searchString: String) {
        // The list is cleared and progress shown first, so results from a previous search stay
        // hidden while loading.
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        viewState.updateEmployees(emptyList())
        val disposable = threadWrapper {
            employeeManager.searchEmployeesByDepartment(
                department.departmentId,
                filter,
                searchString
            )
        }.subscribe({
            viewState.setProgressVisibility(false)
            // A successful result with a null value also takes the error branch, where the message
            // may itself be null.
            if (it.isSuccessful && it.value != null) {
                employees = it.value
                // Reads the manager's current selection so newly loaded items show choices made
                // earlier.
                onEmployeesListChanged(employeeManager.getSelectedEmployees())
            } else {
                viewState.setError(it.error?.displayMessage)
                viewState.setErrorVisibility(true)
            }
        }, {
            viewState.setProgressVisibility(false)
            viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
        })
        // Registered so clearDisposables can cancel this load when a newer search arrives.
        addDisposable(disposable)
    }

    fun onSearchStringChanged(searchString: String) {
        // Debounce search input before loading
        searchHandler.removeCallbacksAndMessages(null)
        // Disposing an in-flight load stops its callbacks, so an older search cannot overwrite a
        // newer one.
        clearDisposables()
        // Typing "a" then "an" within 300 ms produces one load for "an", 300 ms after the last
        // change.
        searchHandler.postDelayed({
            loadEmployees(searchString)
        }, SEARCH_DELAY)
    }

    fun onEmployeeClicked(employee: Employee) {
        // Any type other than MULTIPLE closes the screen and reports the clicked employee as a
        // one-item list.
        if (config.choiceType != EmployeeChoiceType.MULTIPLE) {
            router.exit()
            listener?.onEmployeesSelect(listOf(employee))
            return
        }
        // True adds the employee; false or null removes it.
        if (employee.isSelected == true) {
            employeeManager.addSelectedEmployee(employee)
        } else {
            employeeManager.removeSelectedEmployee(employee)
        }
    }

    fun onSelectedEmployeesButtonClicked() {
        // The nested listener calls router.exit() before passing the final list to this screen's
        // own listener.
        router.navigateTo(SelectedEmployeesFragment.getScreen(object : SelectEmployeesListener {
            override fun onEmployeesSelect(employees: List<Employee>) {
                router.exit()
                listener?.onEmployeesSelect(employees)
            }
        }))
    }

    override fun onDestroy() {
        // Cancels any pending debounced load and stops the manager calling back into this
        // presenter.
        searchHandler.removeCallbacksAndMessages(null)
        employeeManager.removeSelectedEmployeesChangeListener(this)
    }

    companion object {
        /**
         * Milliseconds, as passed to postDelayed.
         */
        private const val SEARCH_DELAY = 300L
    }
}
