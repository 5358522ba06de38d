/*
 * Implements the vacation operations by combining a VacationApi for server calls, a Database for
 * cached statuses, remaining days and the current user, and a VacationMapping that turns vacation
 * requests into per-day calendar entries. Most methods pass straight through to the API. The
 * status and remaining-day methods refresh the Database after a successful fetch, and their Local
 * forms fall back to the remote call when nothing is stored. User-scoped list calls first look up
 * the current user's code through the Database. Schedule loading issues two API calls in sequence
 * and merges the second into the first.
 */
package com.teltenia.mcs.domain_layer.manager.vacation_manager

import android.content.res.Resources
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.VacationRequestKind
import com.teltenia.mcs.data_layer.model.VacationWithoutPayReasons
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanDataInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationRemainingDays
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferFormat
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferReasonInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationsListRequestsBody
import com.teltenia.mcs.data_layer.request_body.ConfirmVacationRequest
import com.teltenia.mcs.data_layer.request_body.CreateVacationRequest
import com.teltenia.mcs.data_layer.request_body.VacationEmployeesRequest
import com.teltenia.mcs.data_layer.request_body.VacationPlanListRequest
import com.teltenia.mcs.data_layer.request_body.VacationStatusChangeRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.VacationApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.mapping.VacationMapping
import retrofit2.Response
import java.util.Calendar

class VacationManagerImpl(private val database: Database, private val vacationApi: VacationApi) :
    VacationManager {

    private val vacationMapping = VacationMapping()

    /**
     * Makes two requests: the first gets employees with schedules, the second uses their ids to
     * get plan data. The employee objects inside the first response are changed in place, and that
     * same response is returned, so callers see the merged fields on it.
     */
    override fun loadEmployeesVacationSchedule(request: VacationEmployeesRequest): ApiResponse<List<Employee>> {
        val schedulesResponse = vacationApi.loadEmployeesWithVacationSchedules(request)
        val employees = schedulesResponse.value
        // A failed or empty first response is returned untouched, and no plan-data request is
        // made.
        if (!employees.isNullOrEmpty()) {
            val planDataRequest = VacationEmployeesRequest()
            planDataRequest.employeeIds = employees.map { it.id }
            val planDataResponse = vacationApi.loadEmployeesWithVacationPlanData(planDataRequest )
            val planDataEmployees = planDataResponse.value
            // When the plan-data call yields null, the plan fields are left as they were, but
            // vacation days are still computed below.
            if (planDataEmployees != null){
                employees.forEach { employee ->
                    val employeeWithPlan = planDataEmployees.firstOrNull { it.id == employee.id }
                    employee.vacationAvailableDays = employeeWithPlan?.vacationAvailableDays
                    employee.planData = employeeWithPlan?.planData ?: emptyList()
                }
            }
            employees.forEach { it.vacationDays = convertVacationsToVacationDays(it.schedules) }
        }
        return schedulesResponse
    }

    /**
     * Asks for the current user's plan for the whole current year. Both ends keep the current time
     * of day: a call at 14:30 asks from the first day of the year at 14:30 to December 31 at
     * 14:30, in the device time zone.
     */
    override fun loadPlannedVacationsList(): ApiResponse<List<VacationPlanDataInfo>> {
        val dateFrom = Calendar.getInstance()
        dateFrom[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR]
        dateFrom[Calendar.DAY_OF_YEAR] = 1
        val dateFromTimestamp = dateFrom.timeInMillis

        val dateTo = Calendar.getInstance()
        dateTo[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR]
        dateTo[Calendar.MONTH] = Calendar.DECEMBER
        dateTo[Calendar.DAY_OF_MONTH] = 31
        val dateToTimestamp = dateTo.timeInMillis

        val userCode = database.getUserDao().getById(database.getMyId())?.userCode ?: ""
        return vacationApi.loadUserPlanList(
            VacationPlanListRequest(
                userCode,
                dateFromTimestamp,
                dateToTimestamp
            )
        )
    }

    /**
     * Sends the user code as the second field of the request body with 1 as the third.
     * loadMyVacationRequests puts the code in the first field and uses 2.
     */
    override fun loadOnMeVacationRequests(): ApiResponse<List<VacationRequest>> {
        val userCode = database.getUserDao().getById(database.getMyId())?.userCode ?: ""
        val requestBody =
            VacationsListRequestsBody(null, userCode, 1, null)
        return vacationApi.loadUserVacations(
            requestBody
        )
    }

    override fun loadVacationCalendarData(): ApiResponse<List<EmployeeVacationDay>> {
        val vacationsData = loadMyVacationRequests()
        val vacations = vacationsData.value
        // Both a success flag and a non-null body are required. A successful response with no body
        // is treated as an error and carries over the original response's error.
        return if (vacationsData.isSuccessful && vacations != null) {
            // The converted list is wrapped in a newly built success response, so headers and
            // status of the original response are not carried over.
            ApiResponse(Response.success(convertVacationsToVacationDays(vacations)))
        } else {
            ApiResponse(vacationsData.error)
        }
    }

    override fun sendVacationRequest(request: CreateVacationRequest): ApiResponse<ResultResponse> {
        return vacationApi.sendVacationRequest(request)
    }

    override fun loadMyVacationRequests(): ApiResponse<List<VacationRequest>> {
        val userCode = database.getUserDao().getById(database.getMyId())?.userCode ?: ""
        val requestBody =
            VacationsListRequestsBody(userCode, null, 2, null)
        return vacationApi.loadUserVacations(
            requestBody
        )
    }

    override fun loadVacation(vacationId: String): ApiResponse<VacationRequest> {
        return vacationApi.loadVacation(vacationId)
    }

    override fun getVacationStatusesRemote(): ApiResponse<List<VacationStatusInfo>> {
        val response = vacationApi.getVacationStatuses()
        val statuses = response.value
        return if (response.isSuccessful && statuses != null) {
            // The cache is replaced only after a successful fetch: it is cleared first, then
            // refilled, so statuses the server no longer returns do not remain stored.
            database.vacationStatusesDeleteAll()
            database.vacationStatusesUpdateAll(statuses)
            ApiResponse(Response.success(statuses))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getVacationStatusesLocal(): List<VacationStatusInfo> {
        val statuses = database.vacationStatusesGetAll()
        // Both a null and an empty stored list trigger a remote fetch. A successful fetch also
        // refills the cache through getVacationStatusesRemote. On failure the result is an empty
        // list, so the next call will try the server again.
        return if (statuses.isNullOrEmpty()) {
            val responseStatuses = getVacationStatusesRemote()
            val statusesRemote = responseStatuses.value
            if (responseStatuses.isSuccessful && statusesRemote != null) {
                statusesRemote
            } else {
                emptyList()
            }
        } else {
            statuses
        }
    }

    override fun changeVacationStatus(vacationStatusChangeRequest: VacationStatusChangeRequest): ApiResponse<ResultResponse> {
        return vacationApi.changeVacationStatus(vacationStatusChangeRequest)
    }

    /**
     * Always returns the same two entries in a fixed order, unscheduled then without pay. The ids
     * come from the enum's string keys, which getIsTransferInfoNeed later compares against.
     */
    override fun getVacationTypesToSelect(resources: Resources?): List<IdNameModel> {
        return listOf(
            with(IdNameModel()) {
                id = VacationRequestKind.UNSCHEDULED.stringKey
                name =
                    resources?.getString(VacationRequestKind.UNSCHEDULED.stringRes)
                this
            },
            with(IdNameModel()) {
                id = VacationRequestKind.WITHOUT_PAY.stringKey
                name =
                    resources?.getString(VacationRequestKind.WITHOUT_PAY.stringRes)
                this
            }
        )
    }

    override fun confirmVacationRequest(request: ConfirmVacationRequest): ApiResponse<ResultResponse> {
        return vacationApi.confirmVacationRequest(request)
    }

    override fun loadVacationWithoutPayReasons(): ApiResponse<List<VacationWithoutPayReasons>> {
        return vacationApi.loadVacationWithoutPayReasons()
    }

    override fun getVacationRemainingDaysLocal(): VacationRemainingDays {
        val localDays = database.getVacationRemainingDays()
        // Any stored value is returned as is, without looking at the timestamp saved alongside it.
        return if (localDays != null)
            localDays
        else {
            val response = getVacationRemainingDaysRemote()
            val remoteDays = response.value
            if (response.isSuccessful && remoteDays != null) {
                remoteDays
            } else {
                // Used when nothing is stored and the server call fails. It is not saved, so the
                // next call tries the server again.
                VacationRemainingDays(null, null)
            }
        }
    }

    override fun getVacationRemainingDaysRemote(): ApiResponse<VacationRemainingDays> {
        val response = vacationApi.getVacationDaysCount()
        val daysCount = response.value
        return if (response.isSuccessful && daysCount != null) {
            var days = 0;
            // Sums the day counts of all returned entries, counting a null as 0: entries of 10,
            // null and 5 give 15.
            daysCount.forEach { days = days.plus(it.days ?: 0) }

            // The total is stamped with the current time in milliseconds and saved before it is
            // returned, which is what the Local variant reads later.
            VacationRemainingDays(days, System.currentTimeMillis()).let {
                database.saveVacationDaysInfo(it)
                ApiResponse(Response.success(it))
            }
        } else {
            ApiResponse(response.error)
        }
    }


    override fun getIsTransferInfoNeed(vacationType: String) =
        vacationType == VacationRequestKind.WITHOUT_PAY.stringKey

    override fun getVacationTransfers(): List<VacationTransferFormat> =
        listOf(
            VacationTransferFormat.FULL,
            VacationTransferFormat.PARTS,
            VacationTransferFormat.MERGE
        )

    override fun getVacationTransferReasons(): ApiResponse<List<VacationTransferReasonInfo>> =
        vacationApi.getVacationTransferReasons()

    private fun convertVacationsToVacationDays(vacations: List<VacationRequest>): List<EmployeeVacationDay> {
        return vacationMapping.vacationRequestsToEmployeeVacationDays(vacations)
    }
}
