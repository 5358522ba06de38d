/*
 * Holds one department node from the employee search JSON, filled by Gson through the serialized
 * names, with every field mutable and nullable so absent keys stay null. Nested departments and
 * employees make a tree, and department_path is a list of the same type. Implementing both search
 * interfaces lets one instance be typed as either.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DepartmentSearchModel : DepartmentsSearch, EmployeesSearch {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("parent_id")
    @Expose
    var parentId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("level")
    @Expose
    var level: String? = null

    @SerializedName("org_code")
    @Expose
    var orgCode: String? = null

    @SerializedName("mail")
    @Expose
    var mail: String? = null

    @SerializedName("chief_wp_id")
    @Expose
    var chiefWpId: String? = null

    /**
     * Child departments of this same type, so the JSON can nest to any depth.
     */
    @SerializedName("departments")
    @Expose
    var departments: List<DepartmentSearchModel>? = null

    @SerializedName("employees")
    @Expose
    var employees: List<EmployeeSearchModel>? = null

    @SerializedName("item_type")
    @Expose
    var itemType: String? = null

    @SerializedName("employee_count")
    @Expose
    var employeeCount: Int? = null

    @SerializedName("department_path")
    @Expose
    var departmentPath: List<DepartmentSearchModel>? = null

    /**
     * Prints every field, and the nested lists print through each element's own toString, so a
     * deep tree yields a long recursive string.
     */
    override fun toString(): String =
        "DepartmentSearchModel(" +
                "id=$id, " +
                "parentId=$parentId, " +
                "name=$name, " +
                "level=$level, " +
                "orgCode=$orgCode, " +
                "mail=$mail, " +
                "chiefWpId=$chiefWpId, " +
                "departments=$departments, " +
                "employees=$employees, " +
                "itemType=$itemType, " +
                "employeeCount=$employeeCount, " +
                "departmentPath=$departmentPath" +
                ")"
}
