/*
 * Loads the feed page by page using a date cursor, with a delayed text search. Every load goes
 * through loadData. It fetches with the shared request, sorts the results newest first, appends
 * them to the inherited list and moves request.fromDate to the oldest date received. isLoading
 * blocks loads from overlapping. loadFirstPage resets the cursor to now and clears the list; it
 * runs on start, on refresh and on search changes.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list

import android.os.Handler
import android.os.Looper

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.request_body.InfoFeedRequest
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

@InjectViewState
class FeedAllListPresenter : FeedListPresenter<FeedAllListView>() {

    companion object {
        /**
         * A search runs only for text of at least 2 characters, 500 ms after the last change.
         */
        private const val SEARCH_TEXT_MIN_LENGTH = 2
        private const val HANDLER_DELAY = 500L
    }

    private val request = InfoFeedRequest()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set while a request is in flight, and checked by the first-page, retry and next-page paths.
     */
    private var isLoading = false
    /**
     * The last search text that triggered a reload, so identical text does not reload twice.
     */
    private var previousTextSearchData: String? = null

    init {
        loadFirstPage()
    }

    private fun loadFirstPage() {
        if (isLoading) {
            return
        }
        request.fromDate = System.currentTimeMillis()
        clearList()
        loadData(true)
    }

    private fun loadData(isScreenProgressBarVisible: Boolean = false) {
        showLastPostProgress()
        isLoading = true
        if (isScreenProgressBarVisible) {
            viewState.render(FeedListViewState.LoadingState)
        }
        addDisposable(
                threadWrapper {
                    feedManager.loadFeedPreviews(request)
                }.subscribe({ response ->
                    if (response.isSuccessful() && response.getValue() != null) {
                        val sortedList = response.getValue()!!.sortedByDescending { it.dateCreated }
                        // The oldest date becomes the next cursor. An empty page gives 0, which
                        // onScrolledToLastItem treats as the end of the feed.
                        val dateCreated = sortedList.lastOrNull()?.dateCreated ?: 0L
                        request.fromDate = dateCreated
                        hideLastPostProgress()
                        list.addAll(sortedList)
                        viewState.render(FeedListViewState.NewsLoadedState(list))
                    } else {
                        hideLastPostProgress()
                        val errorMessage = response.getError()?.displayMessage
                        viewState.render(FeedListViewState.NewsErrorState(
                                if (!errorMessage.isNullOrEmpty()) errorMessage else getString(R.string.err_empty_posts)))
                    }
                    isLoading = false
                }) {
                    isLoading = false
                    hideLastPostProgress()
                    viewState.render(FeedListViewState.NewsErrorState(it.localizedMessage ?: getString(R.string.err_unknown)))
                })
    }

    private fun clearList() {
        list.clear()
        viewState.render(FeedListViewState.NewsLoadedState(list))
    }

    override fun onErrorButtonInListClicked() {
        if (isLoading) {
            return
        }
        loadData(true)
    }

    override fun onScrolledToLastItem() {
        if (isLoading) {
            return
        }
        // A fromDate of 0 means the last page came back empty, so no further pages are requested.
        if (request.fromDate != null && request.fromDate == 0L) {
            return
        }
        loadData(false)
    }

    override fun onSwipeToUpdateList() {
        loadFirstPage()
    }

    fun onSearchTextChanged(text: String) {
        onNewSearchRequest(text)
    }

    // Debounces search input and restarts loading only when the search text actually changed
    private fun onNewSearchRequest(text: String) {
        // Cancels the running request so stale results are not appended. The flag and footer
        // progress are then reset here, because that subscriber will no longer run.
        clearDisposables()
        if (isLoading) {
            isLoading = false
            hideLastPostProgress()
            viewState.render(FeedListViewState.NewsLoadedState(list))
        }
        // Dropping pending callbacks means only the last text typed within 500 ms is acted on.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Shorter text is ignored, leaving the previous filter and list in place.
            if(text.length >= SEARCH_TEXT_MIN_LENGTH) {
                request.filter.setSearchText(text)
                isLoading = false
                if (previousTextSearchData!= request.filter.getSearchText()) {
                    previousTextSearchData = request.filter.getSearchText()
                    loadFirstPage()
                }
            }
        }, HANDLER_DELAY)
    }

    fun onClearSearchButtonClicked() {
        viewState.updateCurrentSearch("")
        request.filter.setSearchText(null)
        previousTextSearchData = null
        viewState.render(FeedListViewState.LoadingState)
        loadFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending search callbacks are dropped so none runs after the presenter is destroyed.
        handler.removeCallbacksAndMessages(null)

    }
}
