/*
 * Extends Person with an employee's vacation schedules, vacation days and view-side flags, and
 * prints itself as JSON.
 */
package com.teltenia.mcs.data_layer.entity

import android.graphics.Bitmap

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest

import java.io.Serializable

open class Employee() : Person(), Serializable {

    /**
     * список графиков сотрудника
     */
    @SerializedName(SCHEDULES)
    @Expose
    var schedules: List<VacationRequest> = emptyList()
    var isSelected: Boolean? = false
    var isPlanMonth:Boolean = false

    var vacationDays: List<EmployeeVacationDay> = emptyList()
    var ideaCollaborationPercent: Int = 0
    // A drawing of the table's row, not data: a saved employee goes without it.
    @Transient
    var schedulesBitmap : Bitmap? = null
    /**
     * Serializes with a plain Gson, which writes every non-transient field, both inherited ones
     * and those without Expose, so the bitmap is left out while isSelected and vacationDays
     * appear.
     */
    override fun  toString(): String {
        val gsonBuilder = Gson()
        return gsonBuilder.toJson(this)
    }
    companion object{
        const val SCHEDULES = "schedules"
        const val TABLE_NAME = "employees"
    }


}
