/*
 * Declares the operations for reading companies, departments and employees, searching and counting
 * them, and creating, reading or deleting a pass. Each operation returns its payload wrapped in
 * ApiResponse, and the payload itself is nullable. Calls that return lists take an optional offset
 * and limit for paging. getEmployeeByHumanId takes its default field and relationship selections
 * from the companion constants.
 */
package com.teltenia.mcs.domain_layer.manager.employee_service_manager

import com.teltenia.mcs.data_layer.enums.SearchFilterType
import com.teltenia.mcs.data_layer.model.employees_search.DepartmentSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeesSearch
import com.teltenia.mcs.data_layer.model.employees_search.PassAddDeleteModel
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface EmployeeServiceManager {

    /**
     * Both paging arguments default to null, so callers may omit either one.
     */
    fun getAllCompanies(offset: Int? = null, limit: Int? = null): ApiResponse<List<DepartmentSearchModel>?>

    fun getCompanyByCode(companyCode: String): ApiResponse<DepartmentSearchModel?>

    fun getEmployeeById(employeeId: String): ApiResponse<EmployeeSearchModel?>

    /**
     * Both selections are nullable, so a caller can pass null explicitly instead of the companion
     * defaults.
     */
    fun getEmployeeByHumanId(humanId: Int, fields: String? = EMPLOYEE_FIELDS, relationships: String? = RELATIONSHIPS_FIELDS): ApiResponse<EmployeeSearchModel?>

    fun getMe(): ApiResponse<EmployeeSearchModel?>

    fun searchEmployeesByType(type: SearchFilterType, query: String, offset: Int? = null, limit: Int? = null): ApiResponse<List<EmployeesSearch>?>

    fun getEmployeesByDepartment(departmentId: String, offset: Int? = null, limit: Int? = null): ApiResponse<List<EmployeeSearchModel>?>

    fun getEmployeesByMyDepartment(offset: Int? = null, limit: Int? = null): ApiResponse<List<EmployeeSearchModel>?>

    fun getChiefOfDepartment(departmentId: String): ApiResponse<EmployeeSearchModel?>

    fun getDepartmentById(departmentId: String): ApiResponse<DepartmentSearchModel?>

    fun getBreadCrumbsOfDepartment(departmentId: String): ApiResponse<List<DepartmentSearchModel>?>

    /**
     * departmentId also defaults to null, so this can be called with no department at all.
     */
    fun getChildDepartments(departmentId: String? = null, offset: Int? = null, limit: Int? = null): ApiResponse<List<DepartmentSearchModel>?>

    /**
     * Only creation takes an identifier; getPass and deletePass take no arguments.
     */
    fun createPass(imei: String): ApiResponse<PassAddDeleteModel?>

    fun getPass(): ApiResponse<PassModel?>

    fun deletePass(): ApiResponse<PassAddDeleteModel?>

    /**
     * Every filter is optional, so the count can be asked for with any combination of them or with
     * none.
     */
    fun getSearchCount(type: SearchFilterType? = null, query: String? = null, departmentId: String? = null): ApiResponse<Int?>

    /**
     * Unlike searchEmployeesByType, the type defaults to NAME and the list holds
     * EmployeeSearchModel rather than EmployeesSearch.
     */
    fun searchEmployeesForHazards(type: SearchFilterType = SearchFilterType.NAME, query: String, offset: Int? = null, limit: Int? = null): ApiResponse<List<EmployeeSearchModel>?>

    companion object {
        // Comma-separated field names with no spaces, used as the default fields argument of
        // getEmployeeByHumanId.
        const val EMPLOYEE_FIELDS = "first_name,last_name,middle_name,department_id,department_name,position_name,photo,email,chiefid_human,company_name,company_code,id"
        const val RELATIONSHIPS_FIELDS = "phones"
    }
}
