/*
 * Declares the Retrofit endpoints for the employee directory. It covers paged and searched
 * employee and department lists, their counts, single-record lookups, the caller's own record, the
 * company structure, and the caller's pass. Every annotation holds an absolute URL, so Retrofit
 * ignores the instance's base URL for these calls. Nullable query parameters default to null, and
 * Retrofit leaves a null @Query value out of the request, so callers pass only the filters they
 * need. Because the return type is ApiResponse and not Call, Retrofit needs a call adapter that
 * can produce ApiResponse.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.response_body.PhoneBookServiceGetResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EmployeeServiceApi {

    /**
     * limit, offset, fields and relationships are sent exactly as given. Nothing here checks
     * ranges or formats, so a zero or negative limit reaches the server unchanged.
     */
    @GET("https://portal.example/apiv2/employee")
    fun getEmployees(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("order_by") orderBy: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("fields") fields: String? = null,
        @Query("relationships") relationships: String? = null,
        @Query("department_id") departmentId: String? = null,
        @Query("search") search: String? = null,
        @Query("search_type") searchType: String? = null,
    ): ApiResponse<PhoneBookServiceGetResponse.Employees>

    /**
     * Takes the same search, search_type and department_id filters as getEmployees. A count
     * matches a list only when both calls get identical values for these filters, and it parses
     * into Items rather than Employees.
     */
    @GET("https://portal.example/apiv2/employee/count")
    fun getEmployeesCount(
        @Query("search") search: String? = null,
        @Query("search_type") searchType: String? = null,
        @Query("department_id") departmentId: String? = null
    ): ApiResponse<PhoneBookServiceGetResponse.Items>

    /**
     * id fills the {id} path segment, so it is non-null, and Retrofit URL-encodes it as a path
     * segment.
     */
    @GET("https://portal.example/apiv2/employee/{id}")
    fun getEmployeeById(
        @Path("id") id: String,
        @Query("fields") fields: String? = null,
        @Query("relationships") relationships: String? = null,
    ): ApiResponse<PhoneBookServiceGetResponse.Employees>

    /**
     * Uses the same endpoint as getEmployees but filters by the Int human_id. It therefore gets
     * back the list-shaped Employees response, not a separate single-record type.
     */
    @GET("https://portal.example/apiv2/employee")
    fun getEmployeeByHumanId(
        @Query("human_id") humanId: Int,
        @Query("fields") fields: String? = null,
        @Query("relationships") relationships: String? = null,
    ): ApiResponse<PhoneBookServiceGetResponse.Employees>

    /**
     * No identifier is sent; the fixed me segment is the only part of the request naming the
     * employee.
     */
    @GET("https://portal.example/apiv2/employee/me")
    fun getMe(
        @Query("relationships") relationships: String? = null,
    ): ApiResponse<PhoneBookServiceGetResponse.Employees>

    /**
     * Besides the paging and search parameters shared with getEmployees, with, org_code, code and
     * level are extra string filters, each omitted when null.
     */
    @GET("https://portal.example/apiv2/department")
    fun getDepartments(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("order_by") orderBy: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("fields") fields: String? = null,
        @Query("relationships") relationships: String? = null,
        @Query("search") search: String? = null,
        @Query("with") with: String? = null,
        @Query("org_code") orgCode: String? = null,
        @Query("code") code: String? = null,
        @Query("level") level: String? = null
    ): ApiResponse<PhoneBookServiceGetResponse.Departments>

    @GET("https://portal.example/apiv2/department/count")
    fun getDepartmentsCount(
        @Query("search") search: String? = null
    ): ApiResponse<PhoneBookServiceGetResponse.Items>

    /**
     * Unlike getEmployeeById, the id travels as a query parameter on the list endpoint, so the
     * reply uses the list-shaped Departments type.
     */
    @GET("https://portal.example/apiv2/department")
    fun getDepartmentById(
        @Query("id") id: String,
        @Query("fields") fields: String? = null,
        @Query("relationships") relationships: String? = null,
        @Query("with") with: String? = null,
    ): ApiResponse<PhoneBookServiceGetResponse.Departments>

    /**
     * item_id is optional and dropped from the query when null. The reply parses into the same
     * Departments type as getDepartments.
     */
    @GET("https://portal.example/apiv2/company_struct")
    fun getCompanyStruct(
        @Query("item_id") itemId: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("order_by") orderBy: String? = null,
        @Query("sort_by") sortBy: String? = null
    ): ApiResponse<PhoneBookServiceGetResponse.Departments>

    @GET("https://portal.example/apiv2/employee/me/pass")
    fun getPass(): ApiResponse<PhoneBookServiceGetResponse.GetPass>

    /**
     * The path ends in a fixed 1 that no argument can change.
     */
    @DELETE("https://portal.example/apiv2/employee/me/pass/1")
    fun deletePass(): ApiResponse<PhoneBookServiceGetResponse.CreateDeletePass>

    @FormUrlEncoded
    @POST("https://portal.example/apiv2/employee/me/pass")
    fun generatePass(@Field("imei") imei: String): ApiResponse<PhoneBookServiceGetResponse.CreateDeletePass>

}
