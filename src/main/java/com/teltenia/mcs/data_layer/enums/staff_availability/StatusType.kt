/*
 * Two-way grouping that EmployeeStatus uses to mark each status as an absence or a presence.
 */
package com.teltenia.mcs.data_layer.enums.staff_availability

enum class StatusType { ABSENCE, PRESENCE }
