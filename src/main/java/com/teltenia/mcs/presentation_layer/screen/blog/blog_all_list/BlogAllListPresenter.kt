/*
 * Loads blog previews page by page for the all-blogs screen and reports results to the view as
 * FeedListViewState values. Paging state lives in request.page and in the inherited list, which
 * grows with each loaded page and is cleared when a new search starts. Loads begin at
 * construction, on scrolling near the end, and after a debounced search change. The isLoading flag
 * and a null page stop scroll-triggered loads from overlapping or running past the last page.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_all_list

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.request_body.BlogSearchRequest
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchFragment

@InjectViewState
class BlogAllListPresenter : FeedListPresenter<FeedListView>() {

    /**
     * True from the start of loadData until its success or error callback; onScrolledToLastItem
     * loads only while it is false.
     */
    private var isLoading = false
    /**
     * Main-looper handler, used only to debounce changes to the search text.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Carries the page number and search filter across loads; page becomes null once an empty page
     * arrives.
     */
    private val request = BlogSearchRequest()

    /**
     * Rendering LoadingState before the first load lets the view show the full-screen progress as
     * soon as it attaches.
     */
    init {
        viewState.render(FeedListViewState.LoadingState)
        loadData()
    }

    fun onSearchChanged(search: String) {
        // Cancels any load in flight, so its result cannot be added to the list that is about to
        // be cleared.
        clearDisposables()
        searchHandler.removeCallbacksAndMessages(null)
        // Debounce: restart the search from the first page after a short pause in typing
        searchHandler.postDelayed({
            list.clear()
            request.page =  1
            request.filter.setSearchText(search)
            loadData()
        }, 300L)
    }

    private fun loadData() {
        isLoading = true
        (list.lastOrNull() as BlogPreview?)?.isProgress = true
        addDisposable(
                threadWrapper {
                    feedManager.loadAllBlogPreviews(request)
                }
                        .subscribe(
                                { response ->
                                    (list.lastOrNull() as BlogPreview?)?.isProgress = false
                                    if (response.isSuccessful && response.value != null) {
                                        if (response.value!!.isNotEmpty()) {
                                            // A non-empty page moves the cursor forward: page 1
                                            // becomes 2, and a null page counts as 0 and becomes
                                            // 1.
                                            request.page = (request.page ?: 0) + 1
                                        } else {
                                            // An empty page marks the end of the data, and
                                            // onScrolledToLastItem checks this before loading
                                            // again.
                                            request.page = null
                                        }
                                        list.addAll(response.value!!)
                                    } else {
                                        onError(response.error?.displayMessage ?: getString(R.string.err_empty_communities))
                                    }
                                    // When earlier pages are kept, the list is rendered again even
                                    // after the error render above. With nothing loaded, the view
                                    // shows the server message, or the empty-communities text if
                                    // that message is missing or blank.
                                    if (list.isEmpty()) {
                                        var error: String? = response.error?.displayMessage
                                        if (error.isNullOrEmpty()) {
                                            error = getString(R.string.err_empty_communities)
                                        }
                                        onError(error)
                                    } else {
                                        onSuccess(list)
                                    }
                                    isLoading = false
                                }
                        ) {
                            (list.lastOrNull() as BlogPreview?)?.isProgress = false
                            onError(it.localizedMessage ?: getString(R.string.err_unknown))
                            isLoading = false
                        }
        )
    }

    private fun onSuccess(list: List<FeedModel>) {
        viewState.render(FeedListViewState.NewsLoadedState(list))
    }

    private fun onError(error: String) {
        viewState.render(FeedListViewState.NewsErrorState(error))
    }

    override fun onScrolledToLastItem() {
        super.onScrolledToLastItem()
        // Starts a load only when none is running and the last page has not been reached.
        if (!isLoading && request.page != null) {
            loadData()
        }
    }

    fun onSearchButtonClicked() {
        router.navigateTo(FeedSearchFragment.getScreen(
                FeedSearchConfig(
                        FeedSearchScreenType.BLOG,
                        null
                )
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending debounced search so it cannot start a load after the presenter is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null)
    }
}
