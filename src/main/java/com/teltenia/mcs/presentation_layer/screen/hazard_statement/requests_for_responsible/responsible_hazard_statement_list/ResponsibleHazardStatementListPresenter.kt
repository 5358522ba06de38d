/*
 * Pages through the hazard statements assigned to the responsible user for one status and keeps
 * the view's list in step with changes that the hazard statement manager reports. On first attach
 * it registers itself as a listener and loads the first page. For NEW and IN_WORK it zips a count
 * request with the first-page request; for other statuses it loads only the list. Scrolling to the
 * end fetches further pages, using the current list size as the offset. Every load result and
 * listener event changes the single hazardStatements list and then goes through updateView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.model.CountedList
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.extension.doOnResult
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail.ResponsibleHazardStatementDetailFragment
import com.teltenia.mcs.presentation_layer.screen.image_detail.ImageDetailActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.toImmutableList
import retrofit2.Response

@InjectViewState
class ResponsibleHazardStatementListPresenter(private val statusXmlId: HazardStatusXmlId?) :
    BaseFragmentPresenter<ResponsibleHazardStatementListView>(),
    HazardStatementListener {
    companion object {
        /**
         * The first page asks for 20 items and each later page for 10.
         */
        private const val INITIAL_PAGE_SIZE = 20
        private const val PAGE_SIZE = 10
    }

    /**
     * Set while any load is running, so onScrolledToLastItem cannot start a second page request.
     */
    private var isLoading = false
    /**
     * Size of the last successful response, used as a "more pages exist" hint. If the first page
     * returned 20, paging continues; if it returned 7, paging stops.
     */
    private var lastResponseItemsCount: Int = 0
    private val hazardStatements: MutableList<HazardStatement> = mutableListOf()
    /**
     * Holds only the paging request, so loadFirstPage can cancel it before the list and offset are
     * reset.
     */
    private var pageDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        hazardStatementManager.addMyHazardStatementChangeListener(this)
        loadFirstPage()
    }

    override fun onHazardStatementCreated(statement: HazardStatement?) {
        statement?.let {
            // Only statements in this screen's status are prepended. A null statusXmlId matches
            // only statements whose status or xmlId_2 is null.
            if (statusXmlId == statement.status?.xmlId_2) {
                hazardStatements.add(0, it)
                updateView()
            }
        }
    }

    override fun onHazardStatementChanged(statement: HazardStatement?) {
        statement?.let {
            if (it.status?.xmlId_2 == statusXmlId) {
                // The statement now belongs to this status. If it is unknown it is prepended;
                // otherwise it replaces the old entry at the same position.
                if (hazardStatements.none { oldStatement -> oldStatement.id == it.id }) {
                    hazardStatements.add(0, it)
                    updateView()
                } else {
                    // Builds a replaced copy and then refills the list, because hazardStatements
                    // is a read-only reference to a mutable list.
                    val hazards = hazardStatements.map { oldStatement ->
                        if (oldStatement.id == it.id) {
                            it
                        } else {
                            oldStatement
                        }
                    }

                    hazardStatements.clear()
                    hazardStatements.addAll(hazards)
                    updateView()
                }
            } else {
                // The statement left this status, so any entry with its id is removed, and the
                // view is refreshed only if something was there.
                if (hazardStatements.any { oldStatement -> oldStatement.id == it.id }) {
                    hazardStatements.removeAll { oldStatement -> oldStatement.id == it.id }
                    updateView()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hazardStatementManager.removeMyHazardStatementChangeListener(this)
    }

    fun loadFirstPage() {
        // Disposing the pending page request stops a stale page from being appended to the list
        // after it is cleared below.
        pageDisposable?.dispose()
        pageDisposable = null
        isLoading = false
        lastResponseItemsCount = 0
        hazardStatements.clear()
        // Pushes the empty list right away, so old rows disappear while the first page loads.
        viewState.updateList(hazardStatements.toImmutableList())
        // Only these two statuses show a counter, so only they request one.
        if (HazardStatusXmlId.NEW == statusXmlId || HazardStatusXmlId.IN_WORK == statusXmlId) {
            loadCountedStatements()
        } else {
            loadStatements()
        }
    }

    fun onScrolledToLastItem() {
        // A page is requested only when no load is running and the last response was at least a
        // full page of 10.
        if (!isLoading && lastResponseItemsCount >= PAGE_SIZE) {
            updateStatements()
        }
    }

    fun onStatementClicked(statementId: Int) {
        val screen = ResponsibleHazardStatementDetailFragment
            .getScreenById(statementId)
        router.navigateTo(screen)
    }

    fun onImageClick(url: String) {
        router.navigateTo(ImageDetailActivity.getScreen(url))
    }

    private fun loadCountedStatements() {
        // Zip emits once both requests finish. Each source turns exceptions into a 500
        // ApiResponse, so a failing count does not stop the list from being shown, and the other
        // way round.
        Observable.zip(createObservableCounter(), createObservableStatements(),
            BiFunction<ApiResponse<Int?>, ApiResponse<List<HazardStatement>>, CountedList<HazardStatement>> { count, statements ->
                CountedList(
                    count,
                    statements
                )
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
                isLoading = true
            }
            .doFinally {
                // doFinally resets the flag and spinner on success, error or disposal alike.
                isLoading = false
                viewState.setProgressVisibility(false)
            }
            .subscribe(
                { countedStatements ->
                    processCountedStatements(countedStatements)
                },
                { error ->
                    viewState.setError(error.localizedMessage ?: getString(R.string.default_error_message))
                }
            ).also { addDisposable(it) }
    }

    private fun createObservableStatements(): Observable<ApiResponse<List<HazardStatement>>> {
        // The first page uses INITIAL_PAGE_SIZE with no offset, filtered by the status enum's
        // name.
        return Observable.fromCallable { hazardStatementManager.loadResponsibleRequests(INITIAL_PAGE_SIZE, status = statusXmlId?.name) }
            .onErrorReturn { throwable ->
                ApiResponse(
                    Response.error(
                        500,
                        (throwable.message ?: "Unknown error").toResponseBody("application/json".toMediaTypeOrNull())
                    )
                )
            }
    }

    private fun createObservableCounter(): Observable<ApiResponse<Int?>> {
        return Observable.fromCallable {
            // The count is filtered by the same status name as the list, so the badge matches this
            // screen.
            hazardStatementManager.getResponsibleRequestsCountByStatus(
                statusXmlId?.name
            )
        }.onErrorReturn { throwable ->
                ApiResponse(
                    Response.error(
                        500,
                        (throwable.message ?: "Unknown error").toResponseBody("application/json".toMediaTypeOrNull())
                    )
                )
            }
    }

    private fun processCountedStatements(countedStatements: CountedList<HazardStatement>) {
        val count = countedStatements.resultsNumber
        val statements = countedStatements.results
        processCount(count)
        processStatements(statements)
    }

    private fun processCount(count: ApiResponse<Int?>) {
        // On failure or a null value, the counter is shown with a null count and the third
        // argument set to false.
        if (count.isSuccessful && count.value != null) {
            viewState.setCountItems(count.value, statusXmlId)
        } else {
            viewState.setCountItems(null, statusXmlId, false)
        }
    }

    private fun processStatements(statementsResponse: ApiResponse<List<HazardStatement>>) {
        if (statementsResponse.isSuccessful && statementsResponse.value != null) {
            val statements = statementsResponse.value
            // Records the page size for onScrolledToLastItem before appending to the list.
            lastResponseItemsCount = statements.size
            hazardStatements.addAll(statements)
            updateView()
        } else {
            // The response error is turned into user text here, and the error view is made
            // visible.
            val errorMessage = getHandledMessage(statementsResponse.error)
            viewState.setError(errorMessage)
            viewState.setErrorVisibility(true)
        }
    }

    private fun loadStatements() {
        // Follows the same steps as processStatements, but without a counter. A thrown error is
        // also shown in the error view.
        singleWrapper { hazardStatementManager.loadResponsibleRequests(INITIAL_PAGE_SIZE, status = statusXmlId?.name) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
                isLoading = true
            }
            .doOnResult {
                isLoading = false
                viewState.setProgressVisibility(false)
            }
            .subscribe(
                { statementsResponse ->
                    if (statementsResponse.isSuccessful && statementsResponse.value != null) {
                        val statements = statementsResponse.value
                        lastResponseItemsCount = statements.size
                        hazardStatements.addAll(statements)
                        updateView()
                    } else {
                        val errorMessage = getHandledMessage(statementsResponse.error)
                        viewState.setError(errorMessage)
                        viewState.setErrorVisibility(true)
                    }
                },
                { error ->
                    viewState.setError(
                        error.localizedMessage ?: getString(R.string.default_error_message)
                    )
                    viewState.setErrorVisibility(true)
                }
            )
            .also { addDisposable(it) }
    }

    private fun updateStatements() {
        // The offset is the current list size. After a first page of 20, this asks for 10 items
        // starting at 20. Items added by the listener also count towards that size.
        singleWrapper { hazardStatementManager.loadResponsibleRequests(PAGE_SIZE, hazardStatements.size, statusXmlId?.name) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading = true
                // Marks the last row as loading, so the list can show its progress at the bottom.
                showLastItemProgress()
            }
            .doOnResult {
                isLoading = false
                hideLastItemProgress()
            }
            .subscribe(
                { statementsResponse ->
                    if (statementsResponse.isSuccessful && statementsResponse.value != null) {
                        val statements = statementsResponse.value
                        lastResponseItemsCount = statements.size
                        hazardStatements.addAll(statements)
                        updateView()
                    } else {
                        val errorMessage = getHandledMessage(statementsResponse.error)
                        // Paging errors appear as a message only. The rows already loaded stay
                        // visible and the error view is not shown.
                        viewState.showMessage(errorMessage)
                    }
                },
                { error ->
                    viewState.showMessage(
                        error.localizedMessage ?: getString(R.string.default_error_message)
                    )
                }
            )
            .also {
                addDisposable(it)
                // Also kept in pageDisposable, so a reload can cancel this request on its own.
                pageDisposable = it
            }
    }

    private fun showLastItemProgress() {
        hazardStatements.lastOrNull()?.let {
            // Replaces the last element with a copy flagged as in progress. On an empty list
            // nothing changes, but the view is still refreshed.
            hazardStatements[hazardStatements.lastIndex] = it.copy(isProgress = true)
        }
        updateView()
    }

    private fun hideLastItemProgress() {
        hazardStatements.lastOrNull()?.let {
            // Clears the flag on whatever item is last when the page result arrives. The new items
            // have not been appended yet at that point.
            hazardStatements[hazardStatements.lastIndex] = it.copy(isProgress = false)
        }
        updateView()
    }

    private fun updateView() {
        // An empty list shows the empty-requests text as an error instead of calling updateList.
        if (hazardStatements.isEmpty()) {
            viewState.setError(getString(R.string.err_empty_requests))
            viewState.setErrorVisibility(true)
        } else {
            viewState.updateList(hazardStatements.toImmutableList())
            viewState.setErrorVisibility(false)
        }
    }
}
