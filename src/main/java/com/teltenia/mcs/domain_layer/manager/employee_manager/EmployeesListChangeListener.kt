/*
 * Callback that receives the current selected-employee list after each change.
 */
package com.teltenia.mcs.domain_layer.manager.employee_manager

import com.teltenia.mcs.data_layer.entity.Employee

interface EmployeesListChangeListener {
    fun onEmployeesListChanged(selectedEmployees: List<Employee>)
}
