/*
 * Wraps one Employee as an attach-employee list row whose id is the employee's id and whose view
 * type is EMPLOYEE.
 */
package com.teltenia.mcs.data_layer.model.attach_employee

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH

data class AttachEmployee(
    val employee: Employee
): AttachEmployeeItem {

    override val id: String
        get() = employee.id

    override val type: AttachEmployeeVH.Type
        get() = AttachEmployeeVH.Type.EMPLOYEE

}
