/*
 * Runs a paged employee directory search and turns each page into grouped list rows for the
 * results view. search resets all state, asks the service for the total hit count, and only then
 * loads the first page. onScrolledToLastItem loads more pages from the stored query and filter
 * while responsesCount stays below that total. Every page goes through handleResponse, which maps
 * it into the shared models list inside threadWrapper and then sends the whole list to the view.
 * isLoading blocks overlapping page requests.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.SearchFilterType
import com.teltenia.mcs.data_layer.enums.SearchFilterType.DEPARTMENT
import com.teltenia.mcs.data_layer.enums.SearchFilterType.NAME
import com.teltenia.mcs.data_layer.enums.SearchFilterType.PHONE
import com.teltenia.mcs.data_layer.enums.SearchFilterType.POSITION
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel.DefaultFirst
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel.DefaultOther
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel.DepartmentFirst
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel.DepartmentOther
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel.PhoneFirst
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel.PhoneOther
import com.teltenia.mcs.data_layer.model.employees_search.DepartmentSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeesSearch
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class EmployeesDirectoryResultsPresenter :
    BaseFragmentPresenter<EmployeesDirectoryResultsView>() {
    /**
     * Items received so far across all pages. It is the offset for the next page and is compared
     * with searchItemsCount to decide whether more pages remain.
     */
    private var responsesCount: Int = 0
    /**
     * Total hit count from getSearchCount. It is also stored in the first Default or Phone row.
     */
    private var searchItemsCount: Int = 0
    /**
     * True while a count or page request is running, so that scroll events are ignored. Every
     * success and failure path sets it back to false.
     */
    private var isLoading: Boolean = false
    /**
     * Rows from every loaded page. Only search clears it, the set*Results methods append to it,
     * and it is passed whole to updateData.
     */
    private val models: MutableList<DirectoryGroupModel> =
        mutableListOf<DirectoryGroupModel>()
    /**
     * Query and filter of the latest search, which updateEmployees reuses for later pages.
     */
    private var lastQuery: String = ""
    private var lastFilterType: SearchFilterType = NAME

    fun search(query: String, filter: SearchFilterType) {
        clearDisposables()

        lastQuery = query
        lastFilterType = filter
        models.clear()
        responsesCount = 0
        isLoading = true
        viewState.run {
            setErrorVisibility(false)
            setProgressVisibility(true)
            setPaginationLoadingVisibility(false)
        }

        // The count must arrive first because pagination and the first row both use
        // searchItemsCount. Only a successful, non-null count starts the first page load.
        addDisposable(
            threadWrapper { employeeServiceManager.getSearchCount(filter, query) }
                .subscribe({ response ->
                    viewState.setProgressVisibility(false)
                    if (response.isSuccessful && response.value != null) {
                        searchItemsCount = response.value
                        searchEmployees(query, filter)
                    } else {
                        isLoading = false
                        viewState.run {
                            setError(response.error?.displayMessage)
                            setErrorVisibility(true)

                        }
                    }
                }, { error ->
                    isLoading = false
                    viewState.setProgressVisibility(false)
                    viewState.run {
                        setError(error.localizedMessage ?: getString(R.string.err_unknown))
                        setErrorVisibility(true)
                    }
                })
        )
    }

    /**
     * Loads the first page without an offset. Department searches ask for 3 groups per page and
     * the other filters ask for 20 rows.
     */
    private fun searchEmployees(query: String, type: SearchFilterType) {
        addDisposable(
            threadWrapper {
                employeeServiceManager.searchEmployeesByType(
                    type,
                    query,
                    limit = if (type != DEPARTMENT) REQUEST_ITEMS_LIMIT else REQUEST_DEPARTMENT_ITEMS_LIMIT
                )
            }
                .subscribe({ response ->
                    viewState.resetScrollView()
                    // The empty check runs before isSuccessful, so an empty list shows the
                    // nothing-found message whatever the success flag says.
                    if (response.value?.isEmpty() == true) {
                        isLoading = false
                        viewState.setProgressVisibility(false)
                        viewState.setError(getString(R.string.nothing_was_found))
                        viewState.setErrorVisibility(true)
                    } else if (response.isSuccessful && response.value != null) {
                        // The progress indicator stays visible until handleResponse finishes
                        // mapping.
                        handleResponse(response.value, type)
                    } else {
                        isLoading = false
                        viewState.setProgressVisibility(false)
                        viewState.run {
                            setError(response.error?.displayMessage)
                            setErrorVisibility(true)
                        }
                    }
                }, { error ->
                    Log.e("searchEmployees", "Error searching employees: ${error.localizedMessage}")
                    isLoading = false
                    viewState.setProgressVisibility(false)
                    viewState.run {
                        setError(
                            error.localizedMessage ?: getString(R.string.default_error_message)
                        )
                        setErrorVisibility(true)
                    }
                })
        )
    }

    /**
     * Fetches the next page, passing responsesCount as the third argument. For example, after two
     * name pages of 20 it passes 40.
     */
    private fun updateEmployees() {
        clearDisposables()
        viewState.setPaginationLoadingVisibility(true)
        isLoading = true

        addDisposable(
            threadWrapper {
                employeeServiceManager.searchEmployeesByType(
                    lastFilterType,
                    lastQuery,
                    responsesCount,
                    if (lastFilterType != DEPARTMENT) REQUEST_ITEMS_LIMIT else REQUEST_DEPARTMENT_ITEMS_LIMIT
                )
            }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        // handleResponse appends to models, so earlier pages stay in the list.
                        handleResponse(response.value, lastFilterType)
                    } else {
                        isLoading = false
                        // A failed page hides the pagination indicator and sets the error text but
                        // does not call setErrorVisibility, so the loaded rows stay on screen.
                        viewState.setPaginationLoadingVisibility(false)
                        viewState.setError(response.error?.displayMessage)
                    }
                }, { error ->
                    isLoading = false
                    viewState.setPaginationLoadingVisibility(false)
                    viewState.setError(error.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    fun onShowAllButtonClick(departmentId: String) = viewState.navigateToStructure(departmentId)

    fun onScrolledToLastItem() {
        // Example: with searchItemsCount 45 and responsesCount 40 another page is requested, and
        // once responsesCount reaches 60 no more are.
        if (!isLoading && responsesCount < searchItemsCount) updateEmployees()
    }

    /** Маппинг результатов поиска */

    internal fun setFullNameResults(models: List<EmployeeSearchModel>) {
        // Only the very first row of the whole list becomes DefaultFirst with the total count,
        // because models is shared across pages. Every later row, including the first row of a
        // later page, is DefaultOther.
        models.forEach { model ->
            if (this.models.isEmpty()) {
                this.models.add(DefaultFirst(model, searchItemsCount))
            } else {
                this.models.add(DefaultOther(model))
            }
        }
    }

    internal fun setPositionResults(models: List<EmployeeSearchModel>) {
        models.forEach { model ->
            if (this.models.isEmpty()) {
                this.models.add(DefaultFirst(model, searchItemsCount))
            } else {
                this.models.add(DefaultOther(model))
            }
        }
    }

    /**
     * A department with at least one employee becomes a DepartmentFirst row for its first
     * employee, followed by DepartmentOther rows for the rest. Departments with no employees add
     * nothing.
     */
    internal fun setDepartmentResults(models: List<DepartmentSearchModel>) {
        models.forEach { model ->
            if (model.employees!!.isNotEmpty()) {
                // The last path element is the department itself, and the earlier elements joined
                // with " / " form its parent path. For example, path [A, B, C] gives main C and
                // path "A / B", while a one-element path gives an empty parent path.
                val mainDepartment = model.departmentPath?.last()
                val departmentPath = model.departmentPath?.subList(
                    0,
                    model.departmentPath!!.lastIndex
                )?.map { it.name }?.joinToString(" / ")

                this.models.add(
                    DepartmentFirst(
                        model.employees!![0],
                        mainDepartment?.name ?: "",
                        departmentPath ?: "",
                        model.employeeCount!!
                    )
                )

                // Starting at index 1 skips the employee already shown in DepartmentFirst, so a
                // single-employee department adds no extra rows.
                model.employees!!.subList(1, model.employees?.size!!).forEach { employee ->
                    this.models.add(DepartmentOther(employee))
                }
            }
        }
    }

    @Deprecated(message = "Не рекомендуется к использованию, так как сильно загружает бэк")
    private fun getDepartmentsList(department: DepartmentSearchModel): List<String> {
        val names = mutableListOf<String>()
        var dept = department

        while (true) {
            // Inserting at index 0 keeps the top-level name first.
            names.add(0, dept.name!!)
            if (dept.level == "0") break
            dept = employeeServiceManager.getDepartmentById(dept.parentId.toString()).value ?: dept
        }

        return names
    }

    internal fun setPhoneResults(models: List<EmployeeSearchModel>) {
        models.forEach { model ->
            if (this.models.isEmpty()) {
                // Same first-row rule as the name results, but it uses the phone row types.
                this.models.add(PhoneFirst(model, searchItemsCount))
            } else {
                this.models.add(PhoneOther(model))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleResponse(response: List<EmployeesSearch>, type: SearchFilterType) {
        addDisposable(
            threadWrapper {
                when (type) {
                    NAME -> setFullNameResults(response as List<EmployeeSearchModel>)
                    POSITION -> setPositionResults(response as List<EmployeeSearchModel>)
                    DEPARTMENT -> setDepartmentResults(response as List<DepartmentSearchModel>)
                    PHONE -> setPhoneResults(response as List<EmployeeSearchModel>)

                    else -> Unit
                }
            }
                .subscribe({
                    isLoading = false
                    // This counts items in the response, not rows produced. For departments it
                    // counts groups, for example 3 per page, while the rows added can be more.
                    responsesCount += response.size
                    viewState.run {
                        setProgressVisibility(false)
                        setPaginationLoadingVisibility(false)
                        // Sends the full accumulated list, not only the new page.
                        updateData(models)
                    }
                }, { error ->
                    isLoading = false
                    viewState.run {
                        setProgressVisibility(false)
                        setPaginationLoadingVisibility(false)
                        setError(error.localizedMessage ?: getString(R.string.err_unknown))
                    }
                })
        )
    }

    companion object {
        /**
         * Page sizes: groups per page for department searches and rows per page for the other
         * filters.
         */
        const val REQUEST_DEPARTMENT_ITEMS_LIMIT = 3
        const val REQUEST_ITEMS_LIMIT = 20
    }
}
