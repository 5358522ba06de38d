/*
 * Drives the news feed list: it loads pages of news previews off the main thread through
 * threadWrapper, merges them into the shared list and renders loading, loaded or error states. One
 * InfoNewsRequest is shared by every load, so its fromDate is the paging cursor and its filter
 * holds search text and chosen filters. The isLoading flag keeps only one page load running at a
 * time. Filter choices returned from the filter screen reload the list only once the screen is
 * resumed, and typed search text is debounced before it reloads.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_list

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.model.feed.FeedNewsFilter
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.request_body.InfoNewsRequest
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main.FeedNewsFilterMainFragment

@InjectViewState
class FeedNewsListPresenter : FeedListPresenter<FeedNewsListView>() {

    companion object {
        /**
         * Milliseconds to wait after the last keystroke before a search runs.
         */
        private const val HANDLER_DELAY = 500L
        /**
         * Text shorter than this never starts a search: "a" is ignored, "ab" searches.
         */
        private const val SEARCH_TEXT_MIN_LENGTH = 2
    }

    private var filterNews: FilterNews? = null
    /**
     * Last search text that started a load, so entering the same text again does not reload.
     */
    private var previousTextSearchData: String? = null
    /**
     * Set when filters arrive and cleared by checkFilters once it has reloaded for them.
     */
    private var isFiltersReceived: Boolean = false
    private var isScreenResumed: Boolean = false
    /**
     * Blocks a new first page, retry or next page while a load is still pending.
     */
    private var isLoading: Boolean = false
    /**
     * Shared by every load: fromDate is the paging cursor and filter carries search and filter
     * settings.
     */
    private val request = InfoNewsRequest()
    private val handler = Handler(Looper.getMainLooper())
    private var rubricItems: List<FilterItem> = listOf()
    private var appointmentItems: List<FilterItem> = listOf()
    private var vacancyItems: List<FilterItem> = listOf()

    /**
     * Creating the presenter starts both the first page load and the loading of filter options.
     */
    init {
        loadFirstPage()
        loadFilterData()
    }

    private fun loadFilterData() {
        // Each option list is replaced only by a non-empty result, so an empty result keeps the
        // previous, initially empty, list.
        val disposable = threadWrapper(func = {

            val filterRubricItems = feedManager.getFilterRubricItems()
            if (filterRubricItems.isNotEmpty()) {
                rubricItems = filterRubricItems
            }

            val filterAppointmentItems = feedManager.getFilterAppointmentItems()
            if (filterAppointmentItems.isNotEmpty()) {
                appointmentItems = filterAppointmentItems
            }

            val filterVacancyItems = feedManager.getFilterVacancyItems()
            if (filterVacancyItems.isNotEmpty()) {
                vacancyItems = filterVacancyItems
            }
        }).subscribe({}, { message ->
            viewState.showMessage(message.localizedMessage ?: getString(R.string.err_unknown))
        })
        addDisposable(disposable)
    }

    /**
     * Resets the cursor to now and empties the list; a swipe or filter change during a load is
     * ignored.
     */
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
        val disposable = threadWrapper(func = { feedManager.loadNewsPreviews(request) },
        ).subscribe({ response ->
            if (response.isSuccessful) {
                if (response.value != null) {
                    // Newest first, so the last element is the oldest post, which becomes the next
                    // cursor.
                    val posts = response.value?.sortedByDescending { it.dateCreated }
                    if (posts != null) {
                        // The oldest loaded post is the start of the next page; 0 means there are no more pages
                        request.fromDate = posts.lastOrNull()?.dateCreated ?: 0
                        hideLastPostProgress()
                        list.addAll(posts)
                    }
                }
            }
            // Checked after the merge, so a failed next page still shows the already loaded posts.
            if (list.isEmpty()) {
                val error = response.getError()?.displayMessage
                // True when the error is null or "", which then falls back to err_empty_posts.
                val isErrorMessageEmpty = error?.length?.let { it > 0 } != true
                val newMessage = if (isErrorMessageEmpty) {
                    getString(R.string.err_empty_posts)
                } else error
                viewState.render(FeedListViewState.NewsErrorState(newMessage))
            } else {
                viewState.render(FeedListViewState.NewsLoadedState(list))
            }
            isLoading = false
        }, { throwable ->
            viewState.render(FeedListViewState.NewsErrorState(throwable.localizedMessage
                ?: getString(R.string.err_unknown)))
            isLoading = false
        })
        addDisposable(disposable)
    }

    /**
     * Renders the empty list at once so old posts disappear before the new page arrives.
     */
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
        // A cursor of 0 means the last page came back empty, so scrolling stops loading.
        if (isLoading || request.fromDate == 0L) {
            return
        }
        loadData(false)
    }

    override fun onSwipeToUpdateList() {
        loadFirstPage()
    }

    fun onFilterButtonClicked() {
        router.navigateTo(
            FeedNewsFilterMainFragment.getScreen(filterNews, rubricItems, vacancyItems, appointmentItems) {
                onFilterApplied(it)
            }
        )
    }

    private fun onFilterApplied(filterNews: FilterNews) {
        onFiltersSelected(filterNews)
    }

    fun onResetFiltersButtonClicked() {
        // Replaces the whole filter object, not only the fields the filter screen sets.
        request.filter = FeedNewsFilter()
        filterNews = null
        viewState.setFiltersDescriptionView(false, null)
        loadFirstPage()
    }

    fun onSearchTextChanged(text: String) {
        onNewSearchRequest(text)
    }

    private fun onNewSearchRequest(text: String) {
        // Cancels pending subscriptions, including any running page load.
        clearDisposables()
        // A dropped load never resets isLoading itself.
        isLoading = false
        // Debounce typing: only the last text entered within the delay triggers a search
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Checked when the delay ends, so the text typed last is the one judged.
            if (text.length >= SEARCH_TEXT_MIN_LENGTH) {
                request.filter.searchText = text
                isLoading = false
                if (previousTextSearchData != request.filter.searchText) {
                    previousTextSearchData = request.filter.searchText
                    loadFirstPage()
                }
            }
        }, HANDLER_DELAY)
    }

    private fun onFiltersSelected(filterNews: FilterNews) {
        this.filterNews = filterNews
        // Ids that are not numbers are dropped: "12" becomes 12, "x" is skipped.
        request.filter.rubricIds = filterNews.rubrics?.mapNotNull { it.id?.toLongOrNull() }
        request.filter.isBlogRepostInNews = filterNews.isBlogRepost
        request.filter.isCommunityRepostInNews = filterNews.isCommunityRepost
        request.filter.isAppointmentInNews = filterNews.isAppointmentInNews
        request.filter.fromDate = filterNews.dateFrom
        request.filter.toDate = filterNews.dateTo
        viewState.setFiltersDescriptionView(filterNews.isValid(), filterNews.getFiltersDescription(resources))
        isFiltersReceived = true
        checkFilters()
    }

    fun onResume() {
        isScreenResumed = true
        checkFilters()
    }

    fun onPause() {
        isScreenResumed = false
    }

    /**
     * Needs both flags: filters applied while paused wait until onResume, and a resume without new
     * filters does not reload.
     */
    private fun checkFilters() {
        if (isFiltersReceived && isScreenResumed) {
            isFiltersReceived = false
            loadFirstPage()
        }
    }

    fun loadNewsViewUpdate(post: PostPreview) {
        // Posts already marked as viewed are not reported again.
        if (post.isView == true) return
        val disposable = threadWrapper(func = { feedManager.addNewsView(post) }
        ).subscribe({ response ->
            if (response.isSuccessful) {
                if (response.value != null) {
                    // Updates the view count of the matching post in the list, then re-renders it.
                    list.filterIsInstance<PostPreview>()
                        .firstOrNull { it.postId == post.postId }?.countViews = response.value!!.countViews
                    viewState.render(FeedListViewState.NewsLoadedState(list))
                }
            }
        }, { message ->
            viewState.showMessage(message.localizedMessage ?: getString(R.string.err_unknown))
        })
        addDisposable(disposable)
    }

    fun onClearSearchButtonClicked() {
        // Clears the search field and both stored search texts, so the next identical text still
        // searches.
        viewState.updateCurrentSearch("")
        request.filter.searchText = null
        previousTextSearchData = null
        viewState.render(FeedListViewState.LoadingState)
        loadFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced search so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null)
    }
}
