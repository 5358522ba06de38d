/*
 * Declares employee, company and department lookups on relative paths, which Retrofit resolves
 * against the base URL of the instance that creates this interface.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface EmployeeApi {

    /**
     * A null departmentId or search is left out of the query, so passing both as null requests the
     * path with no filters.
     */
    @GET("v1/mobile/employees/")
    fun searchEmployees(
        @Query("departmentId") departmentId: String? = null,
        @Query("search") search: String?
    ): ApiResponse<List<Employee>>

    @GET("v1/mobile/employee/")
    fun getEmployee(
        @Query("employeeId") employeeId: String?
    ): ApiResponse<Employee>

    @GET("v1/mobile/companies/")
    fun loadCompanies(): ApiResponse<List<Company>>

    @GET("v1/mobile/departments/")
    fun loadDepartmentsByCompany(
        @Query("departmentId") departmentId: String
    ): ApiResponse<List<Department>>

}
