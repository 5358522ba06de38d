package com.teltenia.mcs.domain_layer.manager.employee_manager

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter

/**
 * Network lookups of employees, plus two local lists: recently used employees kept in the
 * database, and the current selection.
 */
interface EmployeeManager {

    fun loadCompanies(): ApiResponse<List<Company>>

    fun loadDepartmentsByCompany(departmentId: String): ApiResponse<List<Department>>

    /**
     * The filter is applied to the loaded results. A null filter keeps every employee.
     */
    fun searchEmployees(
        search: String?,
        filter: SelectEmployeesFilter?
    ): ApiResponse<List<Employee>>

    /**
     * Поиск сотрудников в подразделении.
     *
     * @param departmentId Код подразделения
     * @param filter Фильтрация по сотрудникам
     * @param search Строка поиска
     */
    fun searchEmployeesByDepartment(
        departmentId: String?,
        filter: SelectEmployeesFilter?,
        search: String? = null
    ): ApiResponse<List<Employee>>

    /**
     * Ends in a not-found error when the current user or their chief id is not known locally.
     */
    fun loadMyChief(): ApiResponse<Employee>

    /**
     * Загрузка списка сотрудников конкретного сообщества
     *
     * @param departmentId Идентификатор сообщества
     */
    fun searchEmployeesByCommunity(departmentId: String): ApiResponse<List<Employee>>

    /**
     * Добавление списка сотрудников в локальное хранилище [Database.employeeDao]
     */
    fun addRecentEmployees(list: List<Employee>)

    /**
     * Получение списка сотрудников из локального хранилища [Database.employeeDao]
     * @param filter Фильтрация сотрудников
     */
    fun getRecentEmployees(filter: SelectEmployeesFilter?): List<Employee>

    /**
     * Очистить локальное хранилище [Database.employeeDao].
     */
    fun clearRecentEmployees()

    /**
     * Очистить список выбранных сотрудников.
     */
    fun clearSelectedEmployees()

    /**
     * Получить последний список выбранных сотрудников.
     */
    fun getSelectedEmployees(): List<Employee>

    /**
     * Добавить работника в список выбранных.
     */
    fun addSelectedEmployee(employee: Employee)

    /**
     * Добавить работников в список выбранных.
     */
    fun addSelectedEmployees(employees: List<Employee>)

    /**
     * Удалить работника из списка выбранных.
     */
    fun removeSelectedEmployee(employee: Employee)

    /**
     * Добавить обработчик изменения списка выбранных работников.
     * Для того что бы не хранить ссылки на несуществующие данные,
     * следует еще и удалять обработчик: [removeSelectedEmployeesChangeListener].
     */
    fun addSelectedEmployeesChangeListener(listener: EmployeesListChangeListener)

    /**
     * Удалить обработчик изменения списка выбранных работников.
     */
    fun removeSelectedEmployeesChangeListener(listener: EmployeesListChangeListener)
}
