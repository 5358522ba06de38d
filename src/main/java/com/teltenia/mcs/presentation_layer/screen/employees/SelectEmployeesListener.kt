/*
 * Callback with one method that receives a whole list of employees at once.
 */
package com.teltenia.mcs.presentation_layer.screen.employees

import com.teltenia.mcs.data_layer.entity.Employee

interface SelectEmployeesListener {

    fun onEmployeesSelect(employees: List<Employee>)

}
