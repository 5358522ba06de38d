/*
 * One-method predicate: an implementation returns true or false for each Employee passed in.
 */
package com.teltenia.mcs.presentation_layer.screen.employees

import com.teltenia.mcs.data_layer.entity.Employee

interface SelectEmployeesFilter {

    fun filter(employee: Employee): Boolean

}
