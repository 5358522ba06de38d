/*
 * Drives the selected-employees screen from the shared selection held by employeeManager. It
 * registers for change callbacks, so removals and resets reach the view through
 * onEmployeesListChanged rather than being pushed directly. The registration in init is paired
 * with the removal in onDestroy. Confirming copies the selection into the recent employees, clears
 * it, closes the screen and hands the list to the listener.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.selected_employees

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeesListChangeListener
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.SelectedEmployeesView

@InjectViewState
class SelectedEmployeesPresenter(
    var listener: SelectEmployeesListener?
) : BaseFragmentPresenter<SelectedEmployeesView>(), EmployeesListChangeListener {

    init {
        // Moxy records viewState calls and replays them when a view attaches, so the initial load
        // in init still reaches the screen.
        employeeManager.addSelectedEmployeesChangeListener(this)
        loadEmployees()
    }

    // EmployeesListChangeListener
    override fun onEmployeesListChanged(selectedEmployees: List<Employee>) {
        // Called by the manager whenever the selection changes.
        viewState.updateSelectedEmployeesView(selectedEmployees)
    }

    private fun loadEmployees() {
        viewState.updateSelectedEmployeesView(employeeManager.getSelectedEmployees())
    }

    fun onRemoveEmployeeButtonClicked(employee: Employee) {
        // The view refreshes only via the change callback.
        employeeManager.removeSelectedEmployee(employee)
    }

    fun onContinueSelectionButtonClicked() {
        router.exit()
    }

    fun onResetButtonClicked() {
        employeeManager.clearSelectedEmployees()
    }

    fun onShowSelectedEmployeesButtonClicked() {
        addDisposable(threadWrapper {
            // The list is read before the selection is cleared, and it is the value the success
            // branch receives.
            val list = employeeManager.getSelectedEmployees()
            employeeManager.addRecentEmployees(list)
            employeeManager.clearSelectedEmployees()
            return@threadWrapper list
        }.subscribe({
            // Exits before notifying the listener.
            router.exit()
            listener?.onEmployeesSelect(it)
        }, {
            // Falls back to err_unknown when the error has no localized message.
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the manager from calling back into a destroyed presenter.
        employeeManager.removeSelectedEmployeesChangeListener(this)
    }
}
