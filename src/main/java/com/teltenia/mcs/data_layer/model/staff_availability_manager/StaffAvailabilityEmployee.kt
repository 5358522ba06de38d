/*
 * Adds a personal number and a status string, read from the JSON key "timespecType", to Employee.
 * getEmployeeStatus turns that string into an EmployeeStatus.
 */
package com.teltenia.mcs.data_layer.model.staff_availability_manager

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.staff_availability.EmployeeStatus
import java.io.Serializable

class StaffAvailabilityEmployee : Employee(), Serializable {

    @Expose
    var fullPersonalNumber: String? = null

    @SerializedName("timespecType")
    @Expose
    var status: String? = null

    /**
     * valueOf throws for a null-replaced empty name or any unknown name, so such a status falls
     * back to WORK.
     */
    fun getEmployeeStatus(): EmployeeStatus {
        return try {
            EmployeeStatus.valueOf(status ?: "")
        } catch (e: Exception) {
            EmployeeStatus.WORK
        }
    }
}
