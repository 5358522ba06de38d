/*
 * Implements EmployeeManager by forwarding company, department and employee queries to
 * EmployeeApi, filtering successful employee lists on the client with SelectEmployeesFilter, and
 * reading the current user and recent employees from Database. It also keeps an in-memory
 * selection of employees keyed by personnel number. Each change to the selection posts a
 * notification to the main thread, where every registered EmployeesListChangeListener receives a
 * fresh list of the selection. Listeners stay in a plain list until
 * removeSelectedEmployeesChangeListener is called.
 */
package com.teltenia.mcs.domain_layer.manager.employee_manager

import android.os.Handler
import android.os.Looper

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.EmployeeApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter

import kotlin.random.Random

import retrofit2.Response

class EmployeeManagerImpl(
    private val database: Database,
    private val api: EmployeeApi
) : EmployeeManager {

    /**
     * Keyed by personnelNumber, so selecting a second employee with an already used number
     * replaces the first; as a HashMap it keeps no insertion order.
     */
    private val selectedEmployees = hashMapOf<String, Employee>()
    /**
     * Listeners are called in registration order, and adding the same listener twice makes it fire
     * twice.
     */
    private val selectedEmployeesChangeListener = mutableListOf<EmployeesListChangeListener>()
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread
     * changed the selection.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun loadCompanies(): ApiResponse<List<Company>> {
        return api.loadCompanies()
    }

    override fun loadDepartmentsByCompany(departmentId: String): ApiResponse<List<Department>> {
        return api.loadDepartmentsByCompany(departmentId)
    }

    override fun searchEmployees(
        search: String?,
        filter: SelectEmployeesFilter?
    ): ApiResponse<List<Employee>> {
        val response = api.searchEmployees(search = search)

        // Filtering happens locally: if the API returns five employees and the filter accepts two,
        // the caller gets a success response holding those two; a null filter keeps all.
        if (response.isSuccessful && response.value != null) {
            return ApiResponse(Response.success(response.value!!.filter {
                filter?.filter(it) ?: true
            }))
        }

        // A failed response or one with a null body is passed back unchanged and unfiltered.
        return response
    }

    override fun searchEmployeesByDepartment(
        departmentId: String?,
        filter: SelectEmployeesFilter?,
        search: String?
    ): ApiResponse<List<Employee>> {
        val response = api.searchEmployees(departmentId, search)

        if (response.isSuccessful && response.value != null) {
            return ApiResponse(Response.success(response.value!!.filter {
                filter?.filter(it) ?: true
            }))
        }

        return response
    }

    override fun loadMyChief(): ApiResponse<Employee> {
        // Gives ServerNotFoundError when the current user is missing from the local user table or
        // has a null or empty chiefId; otherwise the API result for the chief is returned as is.
        return database.getUserDao().getById(database.getMyId())?.let {
            if (it.chiefId.isNullOrEmpty()) null
            else api.getEmployee(it.chiefId)
        } ?: ApiResponse(ApiError.ServerNotFoundError())
    }

    override fun searchEmployeesByCommunity(departmentId: String): ApiResponse<List<Employee>> {
        // No filter and no search string are passed, so every employee the API returns for the id
        // is kept.
        return searchEmployeesByDepartment(departmentId, null, null)
    }

    override fun addRecentEmployees(list: List<Employee>) {
        database.getEmployeeDao().updateAll(list)
    }

    override fun getRecentEmployees(filter: SelectEmployeesFilter?): List<Employee> {
        // All stored employees are loaded first and then filtered in memory; a null filter returns
        // them all.
        return database.getEmployeeDao().getAll().filter { filter?.filter(it) ?: true }
    }

    override fun clearRecentEmployees() {
        database.getEmployeeDao().clear()
    }

    override fun clearSelectedEmployees() {
        selectedEmployees.clear()
        // Listeners are notified even when the selection was already empty.
        triggerSelectedEmployeesChangeListeners()
    }

    override fun getSelectedEmployees(): List<Employee> {
        return selectedEmployees.values.toList()
    }

    override fun addSelectedEmployee(employee: Employee) {
        selectedEmployees[employee.personnelNumber] = employee
        triggerSelectedEmployeesChangeListeners()
    }

    override fun addSelectedEmployees(employees: List<Employee>) {
        // Returning early keeps listeners from being notified when nothing was added.
        if (employees.isEmpty()) return
        selectedEmployees.putAll(employees.map { it.personnelNumber to it })
        triggerSelectedEmployeesChangeListeners()
    }

    override fun removeSelectedEmployee(employee: Employee) {
        // Matches by personnelNumber only, and listeners are notified even if no such employee was
        // selected.
        selectedEmployees.remove(employee.personnelNumber)
        triggerSelectedEmployeesChangeListeners()
    }

    override fun addSelectedEmployeesChangeListener(listener: EmployeesListChangeListener) {
        selectedEmployeesChangeListener.add(listener)
    }

    override fun removeSelectedEmployeesChangeListener(listener: EmployeesListChangeListener) {
        selectedEmployeesChangeListener.remove(listener)
    }

    private fun triggerSelectedEmployeesChangeListeners() {
        // The list is read when the posted block runs, not when the change happened, so several
        // quick changes can each deliver the latest selection; each listener gets its own copy.
        uiHandler.post {
            selectedEmployeesChangeListener.forEach {
                it.onEmployeesListChanged(getSelectedEmployees())
            }
        }
    }

    /**
     * Генерация тестового списка сотрудников случайной длины.
     */
    private fun generateEmployees(countFrom: Int, countTo: Int): List<Employee> {
        val countEmployees = Random.nextInt(countFrom, countTo)
        val names = listOf(
            arrayOf("Андронов", "Павел", "Владимирович", "Директор"),
            arrayOf("Анисимов", "Сергей", "Геннадьевич", "Менеджер"),
            arrayOf("Абрамов", "Роман", "Николаевич", "Директор"),
            arrayOf("Борисов", "Павел", "Владимирович", "Менеджер"),
            arrayOf("Волков", "Евгений", "Сергеевич", "Директор"),
            arrayOf("Вилкин", "Анатолий", "Денисович", "Директор"),
            arrayOf("Гаврилов", "Михаил", "Григорьевич", "Менеджер"),
            arrayOf("Голубев", "Петр", "Кириллович", "Директор"),
            arrayOf("Грачев", "Федор", "Ярославович", "Менеджер"),
            arrayOf("Донцов", "Игнат", "Тимурович", "Менеджер"),
            arrayOf("Дунаев", "Олег", "Леонович", "Директор"),
        )
        val size = names.size
        return (0 until countEmployees).map { i ->
            val row = if (i < size) names[i] else names[i % size]
            Employee().apply {
                personnelNumber = i.toString()
                lastName = row[0]
                firstName = row[1]
                middleName = row[2]
                positionName = row[3]
            }
        }
    }

}
