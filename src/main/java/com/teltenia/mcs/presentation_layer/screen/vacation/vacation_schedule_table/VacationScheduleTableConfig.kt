/*
 * Carries the person type into the schedule table screen as a Serializable fragment argument.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table

import com.teltenia.mcs.data_layer.enums.PersonType
import java.io.Serializable

data class VacationScheduleTableConfig(val personType: PersonType) : Serializable
