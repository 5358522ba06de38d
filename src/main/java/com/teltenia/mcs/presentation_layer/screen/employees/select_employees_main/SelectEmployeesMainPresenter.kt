/*
 * The presenter drives the selection screen. On creation it sends the title and choice type,
 * resets the employee manager's selection to config.initialSelectedList, and loads recent
 * employees through the filter. After that first load succeeds, it registers itself with the
 * manager as a change listener, so later selection changes re-mark the recent list and refresh the
 * bottom bar. It unregisters in onDestroy. Nested screens receive a wrapper listener that exits
 * this screen and then forwards the result to the outer listener.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main

import android.util.Log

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
import com.teltenia.mcs.presentation_layer.screen.employees.companies_list.CompaniesListFragment
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list.SelectEmployeesListFragment
import com.teltenia.mcs.presentation_layer.screen.employees.selected_employees.SelectedEmployeesFragment

@InjectViewState
class SelectEmployeesMainPresenter(
    private val config: SelectEmployeesConfig,
    private val listener: SelectEmployeesListener?,
    private val filter: SelectEmployeesFilter?
) : BaseFragmentPresenter<SelectEmployeesMainView>(), EmployeesListChangeListener {

    /**
     * Holds the recent employees loaded in loadRecentEmployees. Their isSelected flags are
     * overwritten on every selection change.
     */
    var employees: List<Employee> = emptyList()

    /**
     * For each recent employee, takes the first selected entry with the same personnelNumber and
     * copies its isSelected; no match gives null. Example: recent A(1) and B(2) with selected
     * [B(2, true)] leave A null and B true.
     */
    override fun onEmployeesListChanged(selectedEmployees: List<Employee>) {
        //Восстанавливаем isSelected
        employees.forEach { employee ->
            employee.isSelected = selectedEmployees.firstOrNull {
                it.personnelNumber == employee.personnelNumber
            }?.isSelected
        }
        viewState.updateRecentEmployees(employees)

        viewState.updateSelectedEmployeesView(selectedEmployees)

    }

    init {
        viewState.setTitle(config.titleRes)
        viewState.updateChoiceType(config.choiceType)
        loadRecentEmployees()
    }

    /**
     * The block's steps are ordered: clear, then seed, so the selection starts as exactly
     * config.initialSelectedList. It then reads recent employees. Its final value, the selected
     * list, is what the success callback receives.
     */
    private fun loadRecentEmployees() {
        viewState.setProgressVisibility(true)
        threadWrapper {
            // Очищаем список предыдущих сотрудников и добавляем initialSelectedList
            employeeManager.clearSelectedEmployees()
            employeeManager.addSelectedEmployees(config.initialSelectedList)

            employees = employeeManager.getRecentEmployees(filter)
            employeeManager.getSelectedEmployees()
        }.subscribe(
            { list ->
                onEmployeesListChanged(list)
                // The change listener is added only after a successful load. On the error path it
                // is never registered, so later selection changes do not refresh this screen.
                viewState.setProgressVisibility(false)
                //Подписываемся на изменение результатов выбора сотрудников
                employeeManager.addSelectedEmployeesChangeListener(this)
            },
            { e ->
                Log.e("loadRecentEmployees", "Error loading recent employees: ${e.localizedMessage}")
                viewState.setProgressVisibility(false)
                viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
            }
        ).apply { addDisposable(this) }
    }


    fun onMyDepartmentButtonClicked() {
        threadWrapper {
            userManager.me
        }.subscribe(
            { response ->
                if (response.isSuccessful) {
                    val department = Department()
                    // A missing profile or department id becomes an empty string. The name is the
                    // localized "my department" label.
                    department.departmentId = response.value?.departmentId ?: ""
                    department.name = getString(R.string.my_department)
                    router.navigateTo(SelectEmployeesListFragment.getScreen(config, department, object : SelectEmployeesListener {
                        override fun onEmployeesSelect(employees: List<Employee>) {
                            router.exit()
                            listener?.onEmployeesSelect(employees)
                        }
                    }, filter))
                } else {
                    viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            },
            { e ->
                viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
            }
        ).apply { addDisposable(this) }
    }

    fun onEmployeeClicked(employee: Employee) {
        // In multiple mode, isSelected true adds the employee and false or null removes them, and
        // the screen stays open. In single mode, the screen exits before reporting a one-item
        // list.
        if (config.choiceType == EmployeeChoiceType.MULTIPLE) {
            if (employee.isSelected == true) {
                employeeManager.addSelectedEmployee(employee)
            } else {
                employeeManager.removeSelectedEmployee(employee)
            }
        } else {
            router.exit()
            listener?.onEmployeesSelect(listOf(employee))
        }
    }



    fun onCompaniesGroupButtonClicked() {
        router.navigateTo(CompaniesListFragment.getScreen(config, object: SelectEmployeesListener {
            override fun onEmployeesSelect(employees: List<Employee>) {
                router.exit()
                listener?.onEmployeesSelect(employees)
            }
        }, filter))
    }

    fun onSelectedEmployeesButtonClicked() {
        // This screen receives neither config nor filter, only the wrapper listener.
        router.navigateTo(SelectedEmployeesFragment.getScreen(object : SelectEmployeesListener {
            override fun onEmployeesSelect(employees: List<Employee>) {
                router.exit()
                listener?.onEmployeesSelect(employees)
            }
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in loadRecentEmployees. It also runs when the load failed and
        // nothing was registered.
        employeeManager.removeSelectedEmployeesChangeListener(this)
    }
}
