/*
 * Holds the report card filter state, mapping each employee and each status to a Boolean flag;
 * both maps default to empty.
 */
package com.teltenia.mcs.domain_layer.manager.staff_availability_manager

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status

data class ReportCardFilter(
    val employeesFilterMap: Map<StaffAvailabilityEmployee, Boolean> = emptyMap(),
    val statusesFilterMap: Map<Status, Boolean> = emptyMap()
)
