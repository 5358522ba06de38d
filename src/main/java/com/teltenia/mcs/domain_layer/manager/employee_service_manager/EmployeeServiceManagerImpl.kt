/*
 * Turns calls on EmployeeServiceApi into ApiResponse results for employee, department, company and
 * pass lookups. Most methods send one request, check that it succeeded and has a non-null body,
 * then unwrap the envelope (its items list, first item, first item's count or a department path)
 * into a new Response.success; otherwise they pass on the request's error. getChiefOfDepartment
 * and getEmployeesByMyDepartment chain two methods of this class: the first lookup yields an id
 * that the second request needs, so they must run in that order. No state is kept apart from the
 * api.
 */
package com.teltenia.mcs.domain_layer.manager.employee_service_manager

import com.teltenia.mcs.data_layer.enums.SearchFilterType
import com.teltenia.mcs.data_layer.model.employees_search.DepartmentSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeesSearch
import com.teltenia.mcs.data_layer.model.employees_search.PassAddDeleteModel
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.domain_layer.network.api.EmployeeServiceApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

class EmployeeServiceManagerImpl(
    private val api: EmployeeServiceApi
) : EmployeeServiceManager {

    companion object {
        /**
         * Field list shared by department searches and getDepartmentById, so both ask for the same
         * columns, including nested departments.
         */
        const val DEPARTMENT_FIELDS = "id,parent_id,name,level,departments"
    }

    override fun getEmployeesByDepartment(departmentId: String, offset: Int?, limit: Int?): ApiResponse<List<EmployeeSearchModel>?> {
        // Only the envelope's items list is returned, so any paging data in the response is
        // dropped; limit and offset are passed through unchanged.
        val scheduleReq = api.getEmployees(
            limit = limit,
            offset = offset,
            fields = "first_name,last_name,middle_name,department_id,department_name,position_name,photo,email,chiefid_human,company_name,company_code,id",
            relationships = "phones",
            departmentId = departmentId
        )

        // A successful response whose body is null is treated like a failure and takes the error
        // branch.
        return if (scheduleReq.isSuccessful && scheduleReq.value != null) {
            ApiResponse(Response.success(scheduleReq.value?.items))
        } else {
            ApiResponse(scheduleReq.error)
        }
    }

    override fun searchEmployeesByType(
        type: SearchFilterType,
        query: String,
        offset: Int?,
        limit: Int?
    ): ApiResponse<List<EmployeesSearch>?> {
        // DEPARTMENT queries the department endpoint with employees and phones relationships plus
        // employee_count and department_path; every other type queries employees, and
        // getValueByType turns the filter into the searchType parameter.
        val schedule = when(type) {
            SearchFilterType.DEPARTMENT -> {
                api.getDepartments(
                    limit = limit,
                    offset = offset,
                    fields = DEPARTMENT_FIELDS,
                    relationships = "employees,phones",
                    search = query,
                    with = "employee_count,department_path"
                )
            }
            else -> {
                api.getEmployees(
                    limit = limit,
                    offset = offset,
                    fields = "first_name,last_name,middle_name,department_id,department_name,position_name,photo,email,chiefid_human,company_name,company_code,id",
                    relationships = "phones",
                    search = query,
                    searchType = SearchFilterType.getValueByType(type)
                )
            }
        }

        return if (schedule.isSuccessful && schedule.value != null) {
            ApiResponse(Response.success(schedule.value?.items))
        } else {
            ApiResponse(schedule.error)
        }
    }

    override fun searchEmployeesForHazards(
        type: SearchFilterType,
        query: String,
        offset: Int?,
        limit: Int?
    ): ApiResponse<List<EmployeeSearchModel>?> {

        // Sends only paging and the query, so no field list, phones relationship or searchType is
        // requested here, unlike searchEmployeesByType.
        val schedule = api.getEmployees(
            limit = limit,
            offset = offset,
            search = query
        )

        return if (schedule.isSuccessful && schedule.value != null) {
            ApiResponse(Response.success(schedule.value?.items))
        } else {
            ApiResponse(schedule.error)
        }
    }

    override fun getSearchCount(type: SearchFilterType?, query: String?, departmentId: String?): ApiResponse<Int?> {
        // A non-null type counts search hits: departments count by query alone, and other types
        // add searchType. A null type counts the employees of departmentId and ignores query; for
        // example, type=null with departmentId "42" calls getEmployeesCount(departmentId = "42").
        val schedule = when {
            type != null -> {
                when(type) {
                    SearchFilterType.DEPARTMENT -> api.getDepartmentsCount(query)
                    else -> api.getEmployeesCount(search = query, searchType = SearchFilterType.getValueByType(type))
                }
            }
            else -> api.getEmployeesCount(departmentId = departmentId)
        }

        return if (schedule.isSuccessful && schedule.value != null) {
            // The count comes from the first item of the returned envelope.
            ApiResponse(Response.success(schedule.value?.items?.get(0)?.count))
        } else {
            ApiResponse(schedule.error)
        }
    }

    override fun getAllCompanies(offset: Int?, limit: Int?): ApiResponse<List<DepartmentSearchModel>?> {
        // Same endpoint as getChildDepartments but with no itemId, so only paging is sent.
        val schedule = api.getCompanyStruct(limit = limit, offset = offset)

        return if (schedule.isSuccessful && schedule.value != null) {
            ApiResponse(Response.success(schedule.value?.items))
        } else {
            ApiResponse(schedule.error)
        }
    }

    override fun getChildDepartments(departmentId: String?, offset: Int?, limit: Int?): ApiResponse<List<DepartmentSearchModel>?> {
        val schedule = api.getCompanyStruct(itemId = departmentId, limit = limit, offset = offset)

        return if (schedule.isSuccessful && schedule.value != null) {
            ApiResponse(Response.success(schedule.value?.items))
        } else {
            ApiResponse(schedule.error)
        }
    }

    override fun getDepartmentById(departmentId: String): ApiResponse<DepartmentSearchModel?> {
        val company = api.getDepartmentById(departmentId, fields = DEPARTMENT_FIELDS)

        return if (company.isSuccessful && company.value != null) {
            // itemsCount is checked before item 0 is read; with zero items the result is built
            // from the response's error instead of a success holding null.
            if(company.value?.itemsCount!! > 0)
                ApiResponse(Response.success(company.value?.items?.get(0)))
            else
                ApiResponse(company.error)
        } else {
            ApiResponse(company.error)
        }
    }

    override fun getCompanyByCode(companyCode: String): ApiResponse<DepartmentSearchModel?> {
        // Filters departments by org code at level "0" and keeps the first match.
        val company = api.getDepartments(orgCode = companyCode, level = "0")

        return if (company.isSuccessful && company.value != null) {
            if(company.value?.itemsCount!! > 0)
                ApiResponse(Response.success(company.value?.items?.get(0)))
            else
                ApiResponse(company.error)
        } else {
            ApiResponse(company.error)
        }
    }

    override fun getBreadCrumbsOfDepartment(departmentId: String): ApiResponse<List<DepartmentSearchModel>?> {
        // department_path is requested both as a field and through with, and only that path is
        // returned.
        val schedule = api.getDepartmentById(
            departmentId,
            fields = "id,name,department_path",
            with = "department_path"
        )

        return if (schedule.isSuccessful && schedule.value != null) {
            if (schedule.value?.itemsCount!! > 0)
                // The breadcrumb list is the first item's departmentPath, so it may be null even
                // on success.
                ApiResponse(Response.success(schedule.value?.items?.getOrNull(0)?.departmentPath))
            else
                ApiResponse(schedule.error)
        } else {
            ApiResponse(schedule.error)
        }
    }

    override fun getEmployeeById(employeeId: String): ApiResponse<EmployeeSearchModel?> {
        // Uses the same field list and phones relationship as the employee searches, so single
        // lookups and list items have the same shape.
        val employee = api.getEmployeeById(
            employeeId,
            "first_name,last_name,middle_name,department_id,department_name,position_name,photo,email,chiefid_human,company_name,company_code,id",
            "phones"
        )

        return if (employee.isSuccessful && employee.value != null) {
            if(employee.value?.itemsCount!! > 0)
                ApiResponse(Response.success(employee.value?.items?.get(0)))
            else
                ApiResponse(employee.error)
        } else {
            ApiResponse(employee.error)
        }
    }

    override fun getEmployeeByHumanId(
        humanId: Int,
        fields: String?,
        relationships: String?
    ): ApiResponse<EmployeeSearchModel?> {

        // fields and relationships are forwarded as given, so callers decide how much of the
        // record comes back.
        val employee = api.getEmployeeByHumanId(
            humanId = humanId,
            fields = fields,
            relationships = relationships
        )

        return if (employee.isSuccessful && employee.value != null) {
            if(employee.value?.itemsCount!! > 0)
                ApiResponse(Response.success(employee.value?.items?.get(0)))
            else
                ApiResponse(employee.error)
        } else {
            ApiResponse(employee.error)
        }
    }

    override fun getChiefOfDepartment(departmentId: String): ApiResponse<EmployeeSearchModel?> {
        // Any employee of the department carries the human id of its chief, so one is enough
        val chiefID = getEmployeesByDepartment(departmentId, limit = 1)

        return if (chiefID.isSuccessful && chiefID.value != null) {
            if (chiefID.value?.isNotEmpty() == true) {
                // The chief's human id from that first employee is the key for the second request.
                val chiefHumanID = chiefID.value?.get(0)?.chiefidHuman
                // Called with only the id, so the interface's default fields and relationships
                // apply to the chief record.
                val chief = getEmployeeByHumanId(chiefHumanID!!)

                if (chief.isSuccessful && chief.value != null) {
                    ApiResponse(Response.success(chief.value))
                } else {
                    ApiResponse(chief.error)
                }
            } else {
                // An empty department gives an application error rather than the response's error.
                ApiResponse(ApiError.AppError("Chief wasn't found!"))
            }
        } else {
            ApiResponse(chiefID.error)
        }
    }

    override fun getMe(): ApiResponse<EmployeeSearchModel?> {
        // Identifies the caller only through the request itself; phones is the only relationship
        // asked for.
        val profile = api.getMe(relationships = "phones")

        return if (profile.isSuccessful && profile.value != null) {
            if(profile.value?.itemsCount!! > 0)
                ApiResponse(Response.success(profile.value?.items?.get(0)))
            else
                ApiResponse(profile.error)
        } else {
            ApiResponse(profile.error)
        }
    }

    override fun getEmployeesByMyDepartment(offset: Int?, limit: Int?): ApiResponse<List<EmployeeSearchModel>?> {
        // The profile must be loaded first, because its departmentId drives the second request.
        val profile = getMe()

        return if (profile.isSuccessful && profile.value != null) {
            val departmentId = profile.value?.departmentId
            // A null departmentId skips the employee request and leaves schedule null.
            val schedule = departmentId?.let { getEmployeesByDepartment(it, offset, limit) }

            schedule?.let {
                if (schedule.isSuccessful && schedule.value != null) {
                    ApiResponse(Response.success(schedule.value))
                } else {
                    ApiResponse(schedule.error)
                }
            } ?: ApiResponse(ApiError.AppError("User profile wasn't found!"))
        } else {
            ApiResponse(profile.error)
        }
    }

    override fun createPass(imei: String): ApiResponse<PassAddDeleteModel?> {
        // The device's imei is sent to generatePass, and the first returned item is the new pass.
        val pass = api.generatePass(imei)

        return if (pass.isSuccessful && pass.value != null) {
            if(pass.value?.itemsCount!! > 0)
                ApiResponse(Response.success(pass.value?.items!![0]))
            else
                ApiResponse(pass.error)
        } else {
            ApiResponse(pass.error)
        }
    }

    override fun getPass(): ApiResponse<PassModel?> {
        // Reads the current pass; only the first item of the envelope is returned.
        val pass = api.getPass()

        return if (pass.isSuccessful && pass.value != null) {
            if(pass.value?.itemsCount!! > 0)
                ApiResponse(Response.success(pass.value?.items!![0]))
            else
                ApiResponse(pass.error)
        } else {
            ApiResponse(pass.error)
        }
    }

    override fun deletePass(): ApiResponse<PassAddDeleteModel?> {
        // Deletes the pass; the first returned item describes the result, in the same shape
        // createPass uses.
        val pass = api.deletePass()

        return if (pass.isSuccessful && pass.value != null) {
            if(pass.value?.itemsCount!! > 0)
                ApiResponse(Response.success(pass.value?.items!![0]))
            else
                ApiResponse(pass.error)
        } else {
            ApiResponse(pass.error)
        }
    }
}
