/*
 * Runs document task searches and feeds the results to DocSearchView. A new query bumps
 * searchRequestId, clears the items and resets paging. It then requests page currentPage, sorted
 * by receipt date, through threadWrapper. Each callback compares its captured id with the current
 * one and returns early when they differ. As a result, a slow older request cannot overwrite a
 * newer query's screen.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.search

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.doc.DocSortType
import com.teltenia.mcs.data_layer.model.doc.DocTaskItem
import com.teltenia.mcs.presentation_layer.screen.doc.list.base.DocListBasePresenter
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem

@InjectViewState
class DocSearchPresenter : DocListBasePresenter<DocSearchView>() {
    /**
     * Zero-based page number for the next request; it is reset for each new query and incremented
     * after each successful response.
     */
    private var currentPage: Int = 0
    private var loading: Boolean = false
    private val items = mutableListOf<DocTaskItem>()
    private var userLogin:String = ""
    private var currentQuery = ""
    private var searchRequestId = 0


    fun onSearchTextChanged(text: String) {
        search(text, false)
    }

    fun onCancelClicked() {
        router.exit()
    }

    private fun search(text: String, fromPaginate: Boolean) {
        currentQuery = text
        if (!fromPaginate) {
            // Incrementing here makes every in-flight request stale. For example, if "a" was sent
            // with id 1 and "ab" raises the id to 2, the late reply for "a" is ignored.
            searchRequestId++
            items.clear()
            viewState.showList(listOf())
            viewState.setFoundCount(0)
            currentPage = 0
        }
        // Empty text, such as after clearing the field, sends no request and shows the start
        // prompt instead.
        if (text.isEmpty()) {
            viewState.showDefaultScreenMessage()
            viewState.setProgressVisibility(false)
        } else {
            viewState.setProgressVisibility(true)
            viewState.hideMessage()

            val requestId = searchRequestId
            addDisposable(
                threadWrapper {
                    docManager.getTasks_v2(text, DocSortType.RECEIPT_DATE, currentPage)
                }
                .subscribe(
                    { response ->
                        if (requestId != searchRequestId) return@subscribe
                        loading = false
                        if(response.isSuccessful && response.value != null) {
                            onListReceived(response.value!!.value.assignments)
                            currentPage++
                        } else {
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                        viewState.setProgressVisibility(false)
                    },
                    {
                        if (requestId != searchRequestId) return@subscribe
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                        loading = false
                        viewState.setProgressVisibility(false)
                    }
                )
            )
        }
    }

    private fun onListReceived(adapterItemsList: List<DocTaskItem>) {
        // The found count is the total number of items kept since the last reset.
        items.addAll(adapterItemsList)
        viewState.setFoundCount(items.size)
        if (adapterItemsList.isEmpty())
            viewState.showSearchNoResultsMessage()
        viewState.showList(adapterItemsList.map { DocListItem.DocInfo(it) })
    }

    fun closeScreen() {
        router.exit()
    }
}
