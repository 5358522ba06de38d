/*
 * Bundles the selection options, which are a title resource, a choice type, the preselected
 * employees and a flag (off by default) for hiding employees with invalid data, into one
 * Serializable value.
 */
package com.teltenia.mcs.presentation_layer.screen.employees

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType

import java.io.Serializable

data class SelectEmployeesConfig(
        val titleRes: Int,
        val choiceType: EmployeeChoiceType,
        val initialSelectedList: List<Employee>,
        val hideEmployeesWithInvalidData: Boolean = false
) : Serializable
