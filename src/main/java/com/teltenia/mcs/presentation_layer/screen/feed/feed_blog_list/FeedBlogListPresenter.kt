/*
 * Drives the blog feed screen through one shared list that is rendered after each change. With no
 * search text it shows the user's own blog, a menu and subscribed blogs. With search text of at
 * least two characters, entered after a 500 ms pause, it searches either blogs by name, paged by
 * number, or posts, paged by a date cursor. A single isLoading flag blocks overlapping loads, and
 * scrolling to the end asks for the next page of the current search type.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_blog_list

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.FeedErrorSeparator
import com.teltenia.mcs.data_layer.model.feed.FeedMenu
import com.teltenia.mcs.data_layer.model.feed.FeedMenuItem
import com.teltenia.mcs.data_layer.model.feed.FeedTitleSeparator
import com.teltenia.mcs.data_layer.request_body.BlogSearchRequest
import com.teltenia.mcs.data_layer.request_body.SearchBlogRequest
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

@InjectViewState
class FeedBlogListPresenter : FeedListPresenter<FeedBlogListView>() {

    enum class SearchType {
        BY_NAME,
        BY_PUBLICATION
    }

    /**
     * Shared guard for every load path; it is set before a request starts and cleared in both its
     * success and error callbacks.
     */
    private var isLoading = false
    private var searchText: String? = null
    private var searchType = SearchType.BY_NAME
    /**
     * Last query that actually started a load, so a repeated identical query after the debounce
     * does not reload.
     */
    private var previousTextSearchData: String? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cursor for post search: only posts older than this are requested, and 0 means no more pages.
     */
    private var mFromDate = System.currentTimeMillis()

    /**
     * Reused across pages of the name search; page is the next page to fetch, and null means the
     * last page was reached.
     */
    private val searchBlogRequest = BlogSearchRequest()

    /**
     * Starts in by-name mode with the subscriptions list, since no search text exists yet.
     */
    init {
        viewState.setByNameCheckboxState(true)
        loadSubscriptionsFirstPage()
    }

    private fun loadSubscriptionsFirstPage() {
        if (isLoading) {
            return
        }
        // The subscriptions view has no search text, so the clear button is hidden.
        viewState.setClearButtonVisibility(false)
        list.clear()
        viewState.render(FeedListViewState.NewsLoadedState(list))
        loadSubscriptions(true)
    }

    /**
     * Builds the list in this order: own blog if present, menu, then a title separator and
     * subscribed blogs, newest first; any failure appends a retry separator instead of the blogs.
     */
    private fun loadSubscriptions(isScreenProgressBarVisible: Boolean = false) {
        if (isLoading) {
            return
        }
        isLoading = true
        if (isScreenProgressBarVisible) {
            viewState.render(FeedListViewState.LoadingState)
        }

        val disposable = threadWrapper {
            feedManager.apply {
                val myBlog = loadMyBlog().value
                if (myBlog != null) {
                    list.add(myBlog)
                }
                list.add(generateMenu())
            }
            feedManager.loadSubscriptionBlogPreviews()
        }.subscribe(
            { response ->
                if (response.isSuccessful && response.value != null) {
                    val blogs = response.value!!.sortedByDescending { it.dateCreated }
                    list.add(FeedTitleSeparator(R.string.my_subscriptions))
                    list.addAll(blogs)
                } else {
                    list.add(
                        FeedErrorSeparator(
                            R.string.err_by_loading_blog_list,
                            R.string.repeat,
                        )
                    )
                }
                viewState.render(FeedListViewState.NewsLoadedState(list))
                isLoading = false
            },
            {
                // A thrown error also gets a message shown, unlike an unsuccessful response, which
                // only appends the separator.
                list.add(
                    FeedErrorSeparator(
                        R.string.err_by_loading_blog_list,
                        R.string.repeat,
                    )
                )
                isLoading = false
                viewState.render(FeedListViewState.NewsLoadedState(list))
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }
        )
        addDisposable(disposable)
    }


    /**
     * Requires page to be non-null, so it only starts after loadFirstPage has reset page to 1.
     */
    private fun loadBlogsFirstPage() {
        if (!isLoading
            && searchType == SearchType.BY_NAME
            && searchBlogRequest.page != null
        ) {
            list.clear()
            viewState.render(FeedListViewState.NewsLoadedState(list))
            loadBlogs(true)
        }
    }

    /**
     * Sorting by subscriber count applies only within the fetched page, because each page is
     * appended after the previous ones.
     */
    private fun loadBlogs(isScreenProgressBarVisible: Boolean = false) {
        val searchText = this.searchText
        if (!isLoading
            && searchType == SearchType.BY_NAME
            && searchText != null
            && searchBlogRequest.page != null
            ) {
            showLastBlogProgress()
            isLoading = true
            searchBlogRequest.filter.setSearchText(searchText)
            if (isScreenProgressBarVisible) {
                viewState.render(FeedListViewState.LoadingState)
            }
            val disposable = threadWrapper {
                feedManager.loadAllBlogPreviews(searchBlogRequest)
            }.subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        val blogs = response.value!!.sortedByDescending { it.countSubscriptions }
                        hideLastBlogProgress()
                        list.addAll(blogs)

                        // если массив не пустой, подгрузим следующую страницу
                        if (blogs.isNotEmpty()) {
                            searchBlogRequest.page = (searchBlogRequest.page ?: 0) + 1
                        } else {
                            searchBlogRequest.page = null
                        }
                        viewState.render(FeedListViewState.NewsLoadedState(list))
                    } else {
                        // On failure page is left unchanged, so the next scroll retries the same
                        // page.
                        val errorText = response.error?.displayMessage
                            .takeIf { !it.isNullOrEmpty() }
                                ?: getString(R.string.err_empty_blog_list)
                        viewState.render(FeedListViewState.NewsErrorState(errorText))
                    }
                    isLoading = false
                },
                {
                    isLoading = false
                    viewState.render(
                        FeedListViewState.NewsErrorState(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    )
                }
            )
            addDisposable(disposable)
        }
    }

    private fun loadPublicationsFirstPage() {
        if (!isLoading
            && searchType == SearchType.BY_PUBLICATION
            && mFromDate != 0L
        ) {
            list.clear()
            viewState.render(FeedListViewState.NewsLoadedState(list))
            loadPublications(true)
        }
    }

    /**
     * Builds a new request for each page, carrying only the date cursor and the current search
     * text.
     */
    private fun loadPublications(isScreenProgressBarVisible: Boolean = false) {
        if (!isLoading
            && searchType == SearchType.BY_PUBLICATION
            && mFromDate != 0L
            && !searchText.isNullOrEmpty()
        ) {
            showLastPostProgress()
            isLoading = true
            if (isScreenProgressBarVisible) {
                viewState.render(FeedListViewState.LoadingState)
            }

            val disposable = threadWrapper {
                val request = SearchBlogRequest().apply {
                    fromDate = mFromDate
                    filter.setSearchText(this@FeedBlogListPresenter.searchText)
                }
                feedManager.loadBlogPostPreviews(request)
            }.subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        val posts = response.value!!.sortedByDescending { it.dateCreated }
                        // After the descending sort the last post is the oldest, so its date
                        // becomes the cursor for the next page; an empty result sets 0 and ends
                        // paging.
                        mFromDate = posts.lastOrNull()?.dateCreated ?: 0L
                        hideLastPostProgress()
                        list.addAll(posts)
                        viewState.render(FeedListViewState.NewsLoadedState(list))
                    } else {
                        val errorText = response.error?.displayMessage
                            .takeIf { !it.isNullOrEmpty() }
                                ?: getString(R.string.err_empty_posts)
                        viewState.render(FeedListViewState.NewsErrorState(errorText))
                    }
                    isLoading = false
                },
                {
                    isLoading = false
                    viewState.render(
                        FeedListViewState.NewsErrorState(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    )
                }
            )
            addDisposable(disposable)
        }
    }

    /**
     * Resets both pagination cursors before choosing a mode, so each first-page loader's guard on
     * page or mFromDate passes.
     */
    private fun loadFirstPage() {
        list.clear()
        searchBlogRequest.page = 1
        mFromDate = System.currentTimeMillis()
        if (searchText.isNullOrEmpty()) {
            loadSubscriptionsFirstPage()
        } else {
            if (searchType == SearchType.BY_NAME) {
                loadBlogsFirstPage()
            } else if (searchType == SearchType.BY_PUBLICATION) {
                loadPublicationsFirstPage()
            }
        }
    }

    /**
     * Continues paging in the current mode; the called loaders return early when their mode,
     * search text or cursor conditions are not met.
     */
    private fun loadData() {
        when (searchType) {
            SearchType.BY_NAME -> loadBlogs()
            SearchType.BY_PUBLICATION -> loadPublications()
            else -> { /* Do nothing */ }
        }
    }

    override fun onErrorButtonInListClicked() {
        super.onErrorButtonInListClicked()
        // Shows the full-screen progress once the base class has handled the click.
        viewState.render(FeedListViewState.LoadingState)
    }

    override fun onScrolledToLastItem() {
        loadData()
    }

    override fun onSwipeToUpdateList() {
        loadFirstPage()
    }

    /**
     * Keeps the list in step with subscription changes: a subscribed blog is updated in place or
     * appended, and an unsubscribed one is removed by id.
     */
    override fun onBlogPreviewChanged(preview: BlogPreview) {
        super.onBlogPreviewChanged(preview)
        if (preview.isSubscription == true) {
            // Any item with the same id is matched, but only a BlogPreview gets its fields copied;
            // other matching item types are left alone.
            list.find { it.getId() == preview.getId() }.let { oldPreview ->
                if (oldPreview == null) {
                    list.add(preview)
                } else if (oldPreview is BlogPreview) {
                    oldPreview.isSubscription = preview.isSubscription
                    oldPreview.countSubscriptions = preview.countSubscriptions
                    oldPreview.setFavorite(preview.isFavorite())
                }
            }
        } else {
            list.removeAll { it.getId() == preview.getId() }
        }
        viewState.render(FeedListViewState.NewsLoadedState(list))
    }

    private fun generateMenu(): FeedMenu {
        val services = listOf(
            FeedMenuItem("all_blog", R.drawable.nlmk_ic_colleagues_32, R.string.all_blog)
        )
        return FeedMenu(services)
    }

    /**
     * The two modes are exclusive, so unchecking by-name selects by-publication; a reload happens
     * only when search text is set.
     */
    fun onByNameCheckboxChecked(isChecked: Boolean) {
        searchType = if (isChecked) {
            SearchType.BY_NAME
        } else {
            SearchType.BY_PUBLICATION
        }
        viewState.setByNameCheckboxState(isChecked)
        viewState.setClearButtonVisibility(!searchText.isNullOrEmpty())
        if (!searchText.isNullOrEmpty()) {
            loadFirstPage()
        }
    }

    /**
     * Mirror of onByNameCheckboxChecked: unchecking by-publication falls back to by-name.
     */
    fun onByPublicationCheckboxChecked(isChecked: Boolean) {
        searchType = if (isChecked) {
            SearchType.BY_PUBLICATION
        } else {
            SearchType.BY_NAME
        }
        viewState.setByPublicationCheckboxState(isChecked)
        viewState.setClearButtonVisibility(!searchText.isNullOrEmpty())
        if (!searchText.isNullOrEmpty()) {
            loadFirstPage()
        }
    }

    fun onSearchTextChanged(text: String) {
        onNewSearchRequest(text)
        // Example: if text is "" but the stored searchText is still "ab", the button stays
        // visible, because short input does not clear the stored text.
        viewState.setClearButtonVisibility(!(text.isEmpty() && searchText.isNullOrEmpty()))
    }

    /**
     * Debounces typing: each call cancels running requests and any pending delayed search, then
     * schedules a new one after HANDLER_DELAY.
     */
    private fun onNewSearchRequest(newSearchQuery: String) {
        clearDisposables()
        // Reset because the cancelled request will never run its callback to clear the flag, which
        // would otherwise block every later load.
        isLoading = false
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Queries shorter than the minimum are ignored, and the earlier searchText and results
            // stay as they were.
            if (newSearchQuery.length >= SEARCH_TEXT_MIN_LENGTH) {
                searchText = newSearchQuery
                isLoading = false
                if (previousTextSearchData != newSearchQuery) {
                    previousTextSearchData = searchText
                    loadFirstPage()
                }
            }
        }, HANDLER_DELAY)
    }

    /**
     * Clears both the stored query and previousTextSearchData so that typing the same text again
     * later triggers a fresh search.
     */
    fun onClearSearchButtonClicked() {
        viewState.updateCurrentSearch("")
        searchText = null
        previousTextSearchData = null
        loadSubscriptionsFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced search so it cannot run against a destroyed presenter.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Debounce delay in milliseconds between the last keystroke and the search.
         */
        private const val HANDLER_DELAY = 500L
        private const val SEARCH_TEXT_MIN_LENGTH = 2
    }
}
