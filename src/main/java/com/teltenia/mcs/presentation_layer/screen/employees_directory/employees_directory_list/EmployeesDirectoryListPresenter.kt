/*
 * Loads the department's employees in pages of REQUEST_ITEMS_LIMIT and keeps the merged list.
 * searchEmployees replaces the list with the first page. updateEmployees appends the next page,
 * using the current list size as its offset. isLoading and lastRequestEmployeesCount let
 * onScrolledToLastItem start only one page request at a time, and none after a short page. A
 * failed first load shows the full-screen error, while a failed later page shows only a message
 * and keeps the rows already loaded.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.R

@InjectViewState
class EmployeesDirectoryListPresenter: BaseFragmentPresenter<EmployeesDirectoryListView>() {

    companion object {
        const val REQUEST_ITEMS_LIMIT = 20
    }

    /**
     * Set before each request and cleared in both the success and the failure callback, so paging
     * is blocked only while a request is in flight.
     */
    private var isLoading = false
    /**
     * Size of the most recent page; it starts at 0, so no further page can be requested until a
     * first page has loaded.
     */
    private var lastRequestEmployeesCount = 0
    private var employees = mutableListOf<EmployeeSearchModel>()

    fun searchEmployees() {
        isLoading = true
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)
        addDisposable(threadWrapper {
           employeeServiceManager
                .getEmployeesByMyDepartment(offset = 0, REQUEST_ITEMS_LIMIT)
        }
            .subscribe({ response ->
                isLoading = false
                viewState.setProgressVisibility(false)
                if (response.isSuccessful() && response.value != null) {
                    // The first page replaces any earlier list, so calling this again restarts
                    // paging from offset 0.
                    employees = response.value.toMutableList()
                    lastRequestEmployeesCount = response.value.size
                    viewState.updateData(employees)
                } else {
                    viewState.setError(response.error?.displayMessage)
                    viewState.setErrorVisibility(true)
                }
            }, { throwable ->
                isLoading = false
                viewState.setProgressVisibility(false)
                viewState.setError(throwable.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
            })
        )
    }

    fun updateEmployees() {
        isLoading = true
        viewState.setPaginationLoadingVisibility(true)
        addDisposable(threadWrapper {
            employeeServiceManager
                .getEmployeesByMyDepartment(offset = employees.size, REQUEST_ITEMS_LIMIT) }
            .subscribe({ response ->
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)
                if (response.isSuccessful() && response.value != null) {
                    employees.addAll(response.value.toMutableList())
                    lastRequestEmployeesCount = response.value.size
                    viewState.updateData(employees)
                } else {
                    // The loaded rows stay on screen; only a message reports the failure.
                    viewState.showMessage(getString(R.string.err_unknown))
                }
            }, { throwable ->
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)
                viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }


    // A full last page means more employees may be available
    fun onScrolledToLastItem() {
        // A page of 20 allows the next request, while a page of 13 stops further paging until
        // searchEmployees loads again.
        if(!isLoading && lastRequestEmployeesCount == REQUEST_ITEMS_LIMIT) {
            updateEmployees()
        }
    }

    fun onViewDestroy() {
        clearDisposables()
    }

}
