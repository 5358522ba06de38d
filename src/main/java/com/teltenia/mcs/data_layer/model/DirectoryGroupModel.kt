/*
 * Rows of a grouped employee directory. Each "First" variant opens a group and carries its size,
 * and DepartmentFirst also carries group and subgroup names. "Other" variants hold only the
 * employee.
 */
package com.teltenia.mcs.data_layer.model

import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

sealed class DirectoryGroupModel(val employee: EmployeeSearchModel) {
    class DefaultFirst(
        employee: EmployeeSearchModel, val groupSize: Int
    ) : DirectoryGroupModel(employee)

    class DefaultOther(employee: EmployeeSearchModel) : DirectoryGroupModel(employee)


    class PhoneFirst(
        employee: EmployeeSearchModel, val groupSize: Int
    ) : DirectoryGroupModel(employee)

    class PhoneOther (employee: EmployeeSearchModel) : DirectoryGroupModel(employee)




    class DepartmentFirst(
        employee: EmployeeSearchModel, val groupName: String, val subGroupName: String, val groupSize: Int
    ) : DirectoryGroupModel(employee)

    class DepartmentOther(employee: EmployeeSearchModel) : DirectoryGroupModel(employee)

    /**
     * Uses an empty EmployeeSearchModel so the base employee property is never null.
     */
    object ProgressBar : DirectoryGroupModel(EmployeeSearchModel())

}
