/*
 * Drives a department picker by fetching departments from environmentControlManager, showing them,
 * filtering them by a search query and passing the tapped entry to callback. The first load starts
 * when the view first attaches. searchDepartments either re-filters the cached departments list or
 * fetches again before filtering. Both paths report empty results, API errors and thrown errors
 * through the view's error text and visibility. isLoading is shared by both paths, but only
 * loadFirstPage checks it before starting a load.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

@InjectViewState
class SelectEnvControlDepartmentPresenter(
    private val canBeCleared: Boolean = false,
    private val callback: ((DepartmentModel) -> Unit)?
) : BaseFragmentPresenter<SelectEnvControlDepartmentView>() {

    private var isLoading: Boolean = false
    /**
     * Holds the last full unfiltered list, including the "no selection" entry when canBeCleared,
     * so that searches without update filter the whole set.
     */
    var departments = mutableListOf<DepartmentModel>()
    /**
     * Lets onSwipeRefresh choose between re-searching and a full reload.
     */
    private var lastQuery = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
    }

    fun searchDepartments(query: String = "", update: Boolean = false) {
        viewState.hideKeyboard()
        lastQuery = query
        addDisposable(
            threadWrapper {
                // With update false no request is made, and the cached list is wrapped as a
                // successful response.
                if (update) requestDepartments()
                else ApiResponse(Response.success(departments))
            }.doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
                isLoading = true
            }.observeOn(Schedulers.io())
                .map { response ->
                    if (response.isSuccessful && response.value != null) {
                        // Keeps the unfiltered list, so the next search filters everything rather
                        // than the previous result.
                        departments = response.value.toMutableList()
                        // For example, cached titles "Sales" and "HR" with query " sa " are
                        // trimmed to "sa", matched ignoring case, and leave only "Sales".
                        val filteredDepartments = filterByQuery(response.value, query)
                        ApiResponse(Response.success(filteredDepartments))
                    } else {
                        ApiResponse<List<DepartmentModel>>(response.error)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    viewState.setProgressVisibility(false)
                    isLoading = false
                }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        // An empty filtered result shows the nothing_was_found message instead of
                        // a list.
                        updateView(response.value)
                    } else {
                        // A missing error or null text falls back to the empty-search message
                        // here, whereas loadDepartments falls back to err_unknown.
                        response.error?.let {
                            viewState.setError(
                                when (it) {
                                    is ApiError.AppExtendedError -> it.description
                                    else -> it.displayMessage
                                } ?: getString(R.string.workplaces_booking_search_empty)
                            )
                        } ?: viewState.setError(getString(R.string.workplaces_booking_search_empty))
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                })
        )
    }

    fun onDepartmentClick(department: DepartmentModel) {
        callback?.invoke(department)
    }

    /**
     * With a query, it refetches and re-applies the filter; without one, it reloads, which
     * loadFirstPage skips while a load is running.
     */
    fun onSwipeRefresh() {
        if (lastQuery.isNotEmpty()) {
            searchDepartments(lastQuery, true)
        } else {
            loadFirstPage()
        }
    }

    fun onClearSearchIncButtonClick() {
        viewState.hideKeyboard()
        viewState.clearSearchIncButton()
        lastQuery = ""
        loadFirstPage()
    }

    /**
     * Clears the cache and shows the empty list first, which briefly displays nothing_was_found,
     * then starts the fetch.
     */
    private fun loadFirstPage() {
        if (!isLoading) {
            departments.clear()
            updateView(departments)
            loadDepartments()
        }
    }

    private fun loadDepartments() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        // Both the success and error callbacks reset progress and isLoading, so either outcome
        // allows the next loadFirstPage.
        isLoading = true
        addDisposable(
            threadWrapper { requestDepartments() }
                .subscribe({ response ->
                    viewState.setProgressVisibility(false)
                    isLoading = false
                    if (response.isSuccessful && response.value != null) {
                        departments = response.value.toMutableList()
                        updateView(departments)
                    } else {
                        response.error?.let {
                            viewState.setError(
                                when (it) {
                                    is ApiError.AppExtendedError -> it.description
                                    else -> it.displayMessage
                                } ?: getString(R.string.err_unknown)
                            )
                        } ?: viewState.setError(getString(R.string.err_unknown))
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    viewState.setProgressVisibility(false)
                    isLoading = false
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                })
        )
    }

    /**
     * The "no selection" entry is added only when canBeCleared is set and the fetch succeeded with
     * a value; any other response, errors included, is returned unchanged.
     */
    private fun requestDepartments(): ApiResponse<List<DepartmentModel>> {
        val response = environmentControlManager.getDepartments()
        return if (canBeCleared && response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value.withNoSelectedItem()))
        } else {
            response
        }
    }

    // Appends a "no selection" entry (id -1) so the choice can be cleared
    private fun List<DepartmentModel>.withNoSelectedItem(): List<DepartmentModel> {
        // The entry goes last, after all fetched departments.
        return this + DepartmentModel(
            id = -1,
            title = getString(R.string.no_selection)
        )
    }

    private fun filterByQuery(
        departments: List<DepartmentModel>,
        query: String
    ): List<DepartmentModel> {
        // Departments with a null title never match, and an all-blank query keeps every department
        // with a non-null title.
        return departments.filter { it.title?.contains(query.trim(), true) ?: false }
    }

    private fun updateView(departments: List<DepartmentModel>) {
        if (departments.isEmpty()) {
            viewState.setError(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            // Hands the view a fresh mutable copy rather than the caller's list.
            viewState.updateList(departments.toMutableList())
            viewState.setErrorVisibility(false)
        }
    }
}
