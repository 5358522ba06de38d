/*
 * Loads the user's hazard statements for one status filter in pages, keeps them in a local list
 * and pushes immutable snapshots to the view. The first page of 20 is requested on first attach or
 * on a reload. Later pages of 10 are requested, offset by the current list size, when the view
 * reports reaching the last item. Manager callbacks insert, replace or remove single statements
 * without reloading. The listener is registered on first attach and removed on destroy.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementListener
import com.teltenia.mcs.extension.doOnResult
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import com.teltenia.mcs.presentation_layer.screen.image_detail.ImageDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.internal.toImmutableList

@InjectViewState
class HazardStatementListPresenter(
    private val statusXmlId: HazardStatusXmlId?,
) : BaseFragmentPresenter<HazardStatementListView>(), HazardStatementListener {

    companion object {
        private const val INITIAL_PAGE_SIZE = 20
        private const val PAGE_SIZE = 10
    }

    /**
     * Newest callback items go to index 0, and the list size doubles as the offset for the next
     * page request.
     */
    private val hazardStatements = mutableListOf<HazardStatement>()
    /**
     * Set only by next-page loads; it stops a second page request from starting while one is in
     * flight.
     */
    private var isLoading = false
    /**
     * Size of the latest page; a page shorter than PAGE_SIZE is taken as the end, e.g. 20 keeps
     * paging on and 7 stops it.
     */
    private var lastResponseItemsCount = 0
    private var firstPageDisposable: Disposable? = null
    private var nextPageDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        hazardStatementManager.addMyHazardStatementChangeListener(this)
        loadFirstPage()
    }

    fun loadFirstPage() {
        // Both requests are disposed before clearing, so a late response cannot append to the
        // fresh list; the empty snapshot removes old rows.
        firstPageDisposable?.dispose()
        nextPageDisposable?.dispose()
        isLoading = false
        lastResponseItemsCount = 0
        hazardStatements.clear()
        viewState.updateList(hazardStatements.toImmutableList())
        loadStatements()
    }

    private fun loadStatements() {
        // Uses no offset, unlike next-page loads.
        singleWrapper { hazardStatementManager.loadMyRequests(INITIAL_PAGE_SIZE, status = statusXmlId?.name) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
            }
            .doOnResult {
                isLoading = false
                viewState.setProgressVisibility(false)
            }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    lastResponseItemsCount = response.value.size
                    hazardStatements.addAll(response.value)
                    updateView()
                } else {
                    viewState.setError(getHandledMessage(response.error))
                    viewState.setErrorVisibility(true)
                }
            }, { error ->
                viewState.setError(error.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
            })
            .also { firstPageDisposable = it; addDisposable(it) }
    }

    private fun updateStatements() {
        // The offset is the loaded count, e.g. 20 rows gives 10 items from 20; rows inserted by
        // callbacks also shift this offset.
        singleWrapper { hazardStatementManager.loadMyRequests(PAGE_SIZE, hazardStatements.size, statusXmlId?.name) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading = true
                showLastItemProgress()
            }
            .doOnResult {
                isLoading = false
                hideLastItemProgress()
            }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    lastResponseItemsCount = response.value.size
                    hazardStatements.addAll(response.value)
                    updateView()
                } else {
                    viewState.showMessage(getHandledMessage(response.error))
                }
            }, { error ->
                viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
            })
            .also { nextPageDisposable = it; addDisposable(it) }
    }

    private fun showLastItemProgress() {
        // Progress is shown by flagging a copy of the last row, not by adding a separate row.
        hazardStatements.lastOrNull()?.let { hazardStatements[hazardStatements.lastIndex] = it.copy(isProgress = true) }
        updateView()
    }

    private fun hideLastItemProgress() {
        hazardStatements.lastOrNull()?.let { hazardStatements[hazardStatements.lastIndex] = it.copy(isProgress = false) }
        updateView()
    }

    fun onScrolledToLastItem() {
        // Needs no load running and a full last page, e.g. a first page of 20 passes because 20 >=
        // 10.
        if (!isLoading && lastResponseItemsCount >= PAGE_SIZE) {
            updateStatements()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hazardStatementManager.removeMyHazardStatementChangeListener(this)
    }

    override fun onHazardStatementCreated(statement: HazardStatement?) {
        statement ?: return
        // Only statements whose status xmlId_2 equals this screen's filter are added; a null
        // filter matches only a null status id.
        if (statusXmlId == statement.status?.xmlId_2) {
            hazardStatements.add(0, statement)
            updateView()
        }
    }

    override fun onHazardStatementChanged(statement: HazardStatement?) {
        statement ?: return
        val currentStatement = hazardStatements.find { it.id == statement.id }
        when {
            statement.status?.xmlId_2 == statusXmlId -> {
                if (currentStatement == null) {
                    hazardStatements.add(0, statement)
                    updateView()
                } else {
                    // map keeps the replaced item at its original position.
                    val statements = hazardStatements.map { if (it.id == statement.id) statement else it }
                    hazardStatements.clear()
                    hazardStatements.addAll(statements)
                    updateView()
                }
            }
            currentStatement != null -> {
                hazardStatements.removeAll { it.id == statement.id }
                updateView()
            }
        }
    }

    private fun updateView() {
        // An empty list shows the empty-requests text as an error instead of calling updateList,
        // so the previous rows are not refreshed.
        if (hazardStatements.isEmpty()) {
            viewState.setError(getString(R.string.err_empty_requests))
            viewState.setErrorVisibility(true)
        } else {
            viewState.updateList(hazardStatements.toImmutableList())
            viewState.setErrorVisibility(false)
        }
    }

    fun onStatementClicked(statementId: Int) {
        router.navigateTo(HazardStatementDetailFragment.getScreen(statementId))
    }

    fun onImageClick(url: String) {
        router.navigateTo(ImageDetailActivity.getScreen(url))
    }
}
