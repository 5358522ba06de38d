/*
 * Drives an employee search screen whose chosen employee is handed back through the constructor
 * callback after the screen exits. Typed text is debounced: onSearchStringChanged stores the query
 * and schedules processSearch on the main-thread handler. processSearch fetches the first page
 * together with the total match count and replaces the list. onScrolledToLastItem appends further
 * pages through updateSearchMenuItems. Both request paths share savedSearchQuery, searchItems,
 * lastResponseItemCount and isLoading, so a new query cancels pending and running work before
 * anything else changes.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.SearchFilterType
import com.teltenia.mcs.data_layer.model.DataWithCountModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response

@InjectViewState
class HazardEmployeeSearchPresenter(
    private val callback: ((EmployeeSearchModel) -> Unit)?
) : BasePresenter<HazardEmployeeSearchView>() {

    companion object {
        private const val MIN_QUERY_LENGTH = 2
        private const val SEARCH_DELAY = 500L
        private const val REQUEST_ITEMS_LIMIT = 20
    }

    /**
     * Holds the latest text from onSearchStringChanged, and both requests read it, so paging
     * always continues the current query.
     */
    private var savedSearchQuery = ""
    /**
     * Accumulates results across pages; its size is the offset for the next page, and the view
     * receives copies made with toList.
     */
    private val searchItems = mutableListOf<EmployeeSearchModel>()

    /**
     * Paging continues only while this equals REQUEST_ITEMS_LIMIT: a full page of 20 allows
     * another request, while a page of 13 ends it.
     */
    private var lastResponseItemCount = 0
    /**
     * Set in doOnSubscribe and cleared in doFinally, which also runs when the subscription is
     * disposed by clearDisposables.
     */
    private var isLoading = false

    private val handler = Handler(Looper.getMainLooper())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed search so processSearch cannot run after the presenter is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Обновление страницы через SwipeRefresh
     */
    fun onSwipeRefresh() {
        // A query of three or more characters reruns the search at once, without the typing delay.
        if (savedSearchQuery.length in 1..2) {
            // A one- or two-character query goes back through onSearchStringChanged, which renders
            // the too-short error again.
            onSearchStringChanged(savedSearchQuery)
        } else if (savedSearchQuery != "") {
            processSearch()
        } else {
            // An empty query resets the screen to its opened state instead of searching.
            loadFirstPage()
        }
    }

    /**
     * Обработчик достижения последнего элемента
     */
    fun onScrolledToLastItem() {
        //if isLoading = true - wait
        //if lastResponseItemCount < REQUEST_ITEM_LIMIT - it's the end of lazy loading
        if (!isLoading && lastResponseItemCount == REQUEST_ITEMS_LIMIT)
            updateSearchMenuItems()
    }

    /**
     * Обработчик нажатия на элемент поиска
     */
    fun onSearchItemClick(searchItem: EmployeeSearchModel) {
        router.exit()
        callback?.invoke(searchItem)
    }

    /**
     * Ввод поиска с задержкой
     */
    fun onSearchStringChanged(search: String) {
        // Cancelling running requests and pending callbacks means only the last change within
        // SEARCH_DELAY is searched; typing "abc" then "abcd" within 500 ms sends one request, for
        // "abcd".
        clearDisposables()
        handler.removeCallbacksAndMessages(null)
        savedSearchQuery = search
        when {
            search.isEmpty() -> {
                viewState.renderByStatus(HazardEmployeeSearchViewState.SearchLoaded(listOf()))
            }
            search.length in 1..2 -> {
                viewState.renderByStatus(
                    HazardEmployeeSearchViewState.Error(getString(R.string.search_query_too_short))
                )
            }
            else -> {
                handler.postDelayed({
                    processSearch()
                }, SEARCH_DELAY)
            }
        }
    }

    /**
     * Загружаем страницу с результатами поиска
     */
    private fun loadFirstPage() {
        // While a request runs, this does nothing and the current list and count are kept.
        if (!isLoading) {
            lastResponseItemCount = 0
            searchItems.clear()
            viewState.renderByStatus(HazardEmployeeSearchViewState.SearchOpened)
        }
    }

    /**
     * Обработка поиска
     */
    private fun processSearch() {

        // A null offset requests the first page.
        val getEmployeesSingle = singleWrapper {
            employeeServiceManager
                .searchEmployeesForHazards(
                    SearchFilterType.NAME,
                    savedSearchQuery,
                    null,
                    REQUEST_ITEMS_LIMIT
                )
        }

        val getMatchesCountSingle = singleWrapper {
            employeeServiceManager
                .getSearchCount(
                    SearchFilterType.NAME,
                    savedSearchQuery
                )
        }

        // Zip waits for both requests, and the result counts as successful only when the employee
        // request succeeded; the count may still be null, which is checked before setMatches. A
        // failed employee request passes its error on.
        val disposable = Single.zip(
            getEmployeesSingle,
            getMatchesCountSingle,
            { employeesResponse, matchesCountResponse ->
                if (employeesResponse.isSuccessful && employeesResponse.value != null) {
                    ApiResponse<DataWithCountModel<EmployeeSearchModel>>(
                        Response.success(
                            DataWithCountModel(
                                matchesCountResponse.value,
                                employeesResponse.value
                            )
                        )
                    )
                } else
                    ApiResponse<DataWithCountModel<EmployeeSearchModel>>(employeesResponse.error)
            }
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Clearing at subscription means lastResponseItemCount below equals this first
                // page's size.
                searchItems.clear()
                viewState.renderByStatus(HazardEmployeeSearchViewState.Loading)
                isLoading = true
            }
            .doFinally {
                isLoading = false
            }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    response.value.let {
                        if (it.items.isNotEmpty()) {
                            searchItems.addAll(it.items)
                            lastResponseItemCount = searchItems.size   //проверяем лимит запроса == длине списка?

                            if (it.totalCount != null) {
                                viewState.setMatches(it.totalCount)
                            }
                            viewState.renderByStatus(
                                HazardEmployeeSearchViewState
                                    .SearchLoaded(searchItems.toList())
                            )
                        } else {
                            // An empty result is shown through the Error state with the
                            // empty-search message.
                            viewState.renderByStatus(
                                HazardEmployeeSearchViewState
                                    .Error(getString(R.string.workplaces_booking_search_empty))
                            )
                        }
                    }
                } else {
                    processError(response.error)
                }
            }, {
                // Exceptions thrown inside the stream land here rather than in processError, with
                // a fallback when the throwable has no message.
                viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        addDisposable(disposable)
    }

    /**
     * Обновляем список найденных элементов (лениво)
     */
    private fun updateSearchMenuItems() {

        // The offset is the number of items already shown, so with 20 loaded the next request
        // starts at 20.
        val getSearchItemsSingle = singleWrapper {
            employeeServiceManager
                .searchEmployeesForHazards(
                    SearchFilterType.NAME,
                    savedSearchQuery,
                    searchItems.size,
                    REQUEST_ITEMS_LIMIT
                )
        }

        val disposable = getSearchItemsSingle
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.renderByStatus(HazardEmployeeSearchViewState.SearchUpdating)
                isLoading = true
            }
            .doFinally {
                isLoading = false
            }
            .subscribe({ employeesResponse ->
                if (employeesResponse.isSuccessful && employeesResponse.value != null) {
                    employeesResponse.value.let {
                        // An empty page gives 0, which stops further paging.
                        lastResponseItemCount = it.size //проверяем лимит запроса == длине списка?
                        if (it.isNotEmpty()) {
                            searchItems.addAll(it)
                        }
                        // SearchUpdated is rendered even for an empty page, carrying the unchanged
                        // list.
                        viewState.renderByStatus(
                            HazardEmployeeSearchViewState
                                .SearchUpdated(searchItems.toList())
                        )
                    }
                } else {
                    processError(employeesResponse.error)
                }
            }, {
                viewState.setError(
                    it.localizedMessage ?: getString(R.string.default_error_message)
                )
            })
        addDisposable(disposable)
    }

    /**
     * Обработка ошибок
     */
    private fun processError(apiError: ApiError?) {
        // A null error or an empty displayMessage falls back to the default text; otherwise
        // displayMessage is non-empty there, so the non-null assertion on the result cannot throw.
        val errorMessage = if (apiError?.displayMessage.isNullOrEmpty()) {
            getString(R.string.default_error_message)
        } else {
            apiError?.displayMessage
        }
        viewState.renderByStatus(HazardEmployeeSearchViewState.Error(errorMessage!!))
    }
}
