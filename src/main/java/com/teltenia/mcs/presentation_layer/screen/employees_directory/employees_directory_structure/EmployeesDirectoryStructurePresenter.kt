/*
 * Loads one level of the employees directory, made of an optional department chief, a page of
 * employees and then child departments, and sends them to the view as one list that grows page by
 * page on scroll. The first load runs as a chain: searchData, then getEmployeesCount, then
 * searchEmployees, then searchDepartments, which runs only when the employee page is short, and
 * finally handleData. When the presenter gets a department id, forceLoad fetches breadcrumbs
 * before that chain starts. The loaded lists, the employee total, isLoading and
 * lastRequestDepartmentsCount carry state from the first load into onScrollToLastItem.
 * onScrollToLastItem pages employees or departments depending on the type of the last list item.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import retrofit2.Response

@InjectViewState
class EmployeesDirectoryStructurePresenter(private val departmentId: String? = null) : BaseFragmentPresenter<EmployeesDirectoryStructureView>() {
    private var chiefModel: DirectoryStructureModel.ChiefModel? = null
    /**
     * Employees loaded so far; its size is the offset for the next employee page, for example 40
     * after two full pages.
     */
    private var employeesList = mutableListOf<DirectoryStructureModel.EmployeeModel>()
    private var departmentsList = mutableListOf<DirectoryStructureModel.DepartmentModel>()
    /**
     * Combined list last sent to the view. onScrollToLastItem reads its last element to choose
     * what to page next.
     */
    private var list = mutableListOf<DirectoryStructureModel>()
    /**
     * Total from getSearchCount. Employee paging continues while employeesList.size is below it,
     * and the previous value stays if the count request fails.
     */
    private var employeesCount : Int = 0

    /**
     * Department of the current search, read by both paging calls.
     */
    private var lastDepartmentId: String? = null
    /**
     * Set only while a paging request runs, so a second scroll event cannot start a duplicate
     * page.
     */
    private var isLoading = false
    private var lastRequestDepartmentsCount = 0

    companion object {
        const val REQUEST_ITEMS_LIMIT = 20
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With an id, breadcrumbs load first and then searchData(id). Without one, a root search
        // runs with a null department.
        departmentId?.let {
            forceLoad(it)
        } ?: run {
            searchData()
        }
    }

    fun searchData(departmentId: String? = null) {
        clearDisposables()
        isLoading = false
        lastDepartmentId = departmentId
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)
        viewState.setPaginationLoadingVisibility(false)

        addDisposable(
            threadWrapper {
                if (departmentId != null) {
                    employeeServiceManager.getChiefOfDepartment(departmentId)
                } else {
                    // At the root the chief step is replaced by a success with a null value, so no
                    // chief is shown and no error is raised.
                    ApiResponse(Response.success(null))
                }
            }
                .subscribe({
                    // The old lists are cleared only when the first response arrives, not when the
                    // search starts.
                    employeesList.clear()
                    departmentsList.clear()
                    chiefModel = null

                    if (it.isSuccessful && it.value != null) {
                        chiefModel = DirectoryStructureModel.ChiefModel(it.value!!)
                    } else if (departmentId != null) {
                        viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                    }
                    // The chain continues after a chief failure, so a missing chief does not block
                    // employees or departments.
                    getEmployeesCount(departmentId)
                }, {
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    getEmployeesCount(departmentId)
                })
        )
    }
    private fun getEmployeesCount(departmentId: String?){
        addDisposable(
            threadWrapper {
                employeeServiceManager.getSearchCount(departmentId = departmentId)
            }
                .subscribe({
                    if (it.isSuccessful && it.value != null) {
                        employeesCount = it.value!!
                    } else {
                        viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                    }
                    // A failed count still lets the search go on. employeesCount keeps its
                    // previous value, which affects later paging.
                    searchEmployees(departmentId)
                }, {
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    searchEmployees(departmentId)
                })
        )
    }

    private fun searchEmployees(departmentId: String?) {
        addDisposable(
            threadWrapper {
                if (departmentId != null) {
                    employeeServiceManager.getEmployeesByDepartment(
                        departmentId,
                        0,
                        REQUEST_ITEMS_LIMIT
                    )
                } else {
                    // The root has no employees of its own. The empty list has size 0, which is
                    // below the limit, so the search goes straight to departments.
                    ApiResponse(Response.success(listOf<EmployeeSearchModel>()))
                }
            }
                .subscribe({
                    if (it.isSuccessful && it.value != null) {
                        employeesList = it.value!!.map { employee -> DirectoryStructureModel.EmployeeModel(employee) }.toMutableList()

                        // For example, 7 employees means this is the last page, so departments
                        // load now. With 20 employees, departments wait until the scroll reaches
                        // the end of the employees.
                        if (employeesList.size < REQUEST_ITEMS_LIMIT) {
                            searchDepartments(departmentId)
                        } else {
                            lastRequestDepartmentsCount = REQUEST_ITEMS_LIMIT
                            handleData()
                        }
                    } else {
                        // A failure stops the chain here, so handleData is not called and the
                        // previous list stays on screen.
                        viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                        viewState.setProgressVisibility(false)
                    }
                }, {
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setProgressVisibility(false)
                })
        )
    }

    private fun updateEmployees() {
        isLoading = true
        viewState.setPaginationLoadingVisibility(true)

        addDisposable(
            threadWrapper {
                // This call is reached only when the last list item is an employee, and employees
                // are fetched only for a non-null department.
                employeeServiceManager.getEmployeesByDepartment(
                    lastDepartmentId!!,
                    employeesList.size,
                    REQUEST_ITEMS_LIMIT
                )
            }.subscribe({
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)

                if (it.isSuccessful && it.value != null) {
                    // The new page is appended, and handleData resends the whole rebuilt list.
                    employeesList.addAll(it.value!!.map { employee -> DirectoryStructureModel.EmployeeModel(employee) })
                    handleData()
                } else {
                    viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            }, {
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)
                viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }

    private fun searchDepartments(departmentId: String?) {
        addDisposable(
            threadWrapper {
                employeeServiceManager.getChildDepartments(departmentId, 0, REQUEST_ITEMS_LIMIT)
            }
                .subscribe({
                    if (it.isSuccessful && it.value != null) {
                        departmentsList = it.value!!.map { department -> DirectoryStructureModel.DepartmentModel(department) }.toMutableList()
                        // A page shorter than 20 marks the end, and onDepartmentsScroll then stops
                        // requesting.
                        lastRequestDepartmentsCount = it.value!!.size

                        handleData()
                    } else {
                        viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                        viewState.setProgressVisibility(false)
                    }
                }, {
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setProgressVisibility(false)
                })
        )
    }

    private fun updateDepartmentData() {
        isLoading = true

        viewState.setPaginationLoadingVisibility(true)
        addDisposable(
            threadWrapper {
                employeeServiceManager.getChildDepartments(lastDepartmentId, departmentsList.size, REQUEST_ITEMS_LIMIT)
            }.subscribe({
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)

                if (it.isSuccessful && it.value != null) {
                    departmentsList.addAll(it.value!!.map { department -> DirectoryStructureModel.DepartmentModel(department) })
                    lastRequestDepartmentsCount = it.value!!.size
                    handleData()
                } else {
                    viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            }, {
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)
                viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }

    private fun handleData() {
        // The list is rebuilt in the order chief, employees, departments. This order matters
        // because the last element decides which kind of data pages next.
        list.clear()

        chiefModel?.let {
            list.add(it)
        }
        list.addAll(employeesList)
        list.addAll(departmentsList)
        // An empty result shows the "nothing found" message as an error instead of an empty list.
        if (list.isEmpty()) {
            viewState.setError(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            viewState.updateListData(list)
        }
        viewState.setProgressVisibility(false)
    }

    ////region forcedState
    private fun forceLoad(id: String) {
        viewState.setProgressVisibility(true)
        addDisposable(
            threadWrapper {
                getDepartmentsBreadcrumbs(id)
            }.subscribe({
                viewState.setDepartmentsBreadcrumbs(it)
                // The search starts only after the breadcrumbs succeed. A breadcrumb failure hides
                // progress and loads nothing.
                searchData(id)
            }, {
                viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setProgressVisibility(false)
            })
        )
    }

    private fun getDepartmentsBreadcrumbs(id: String): List<DirectoryStructureModel.PreviousDepartmentModel> {
        // The id "-1" yields no breadcrumbs and makes no network call.
        return if (id == "-1") {
            listOf()
        } else {
            val response = employeeServiceManager.getBreadCrumbsOfDepartment(id)

            // A failed response or a null value gives an empty breadcrumb list instead of an
            // error.
            response.value?.map { department -> DirectoryStructureModel.PreviousDepartmentModel(department) }.orEmpty()
        }
    }
    ////endregion

    //region Scroll
    private fun onDepartmentsScroll() {
        if (lastRequestDepartmentsCount == REQUEST_ITEMS_LIMIT) {
            updateDepartmentData()
        }
    }

    private fun onEmployeesScroll() {
        // All counted employees are paged first, and only after that do departments page.
        if (employeesList.size < employeesCount) {
            updateEmployees()
        } else {
            onDepartmentsScroll()
        }
    }

    fun onScrollToLastItem() {
        if (!isLoading) {
            // The else branch covers a list that is empty or holds only the chief, where nothing
            // is paged.
            when (list.lastOrNull()) {
                is DirectoryStructureModel.EmployeeModel -> {
                    onEmployeesScroll()
                }
                is DirectoryStructureModel.DepartmentModel -> {
                    onDepartmentsScroll()
                }
                else -> {
                }
            }
        }
    }
    //endregion

    fun onViewDestroy() {
        super.clearDisposables()
    }
}
