/*
 * Loads favorite feed posts page by page, using fromDate as a cursor. Each page is requested with
 * the current cursor and sorted newest first. It is then appended to the shared list after a
 * publications title separator, and the cursor moves to the oldest post's date. isLoading blocks
 * overlapping requests, and a cursor of 0 stops further paging. Construction and swipe-to-refresh
 * both restart from the current time, and reaching the last item fetches the next page.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_favorites_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedTitleSeparator
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

@InjectViewState
class FeedFavoritesListPresenter : FeedListPresenter<FeedListView>() {
    private var isLoading = false

    // зафиксируем момент когда открыли ленту
    private var fromDate = System.currentTimeMillis()

    init {
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // A refresh that arrives while a load is pending is ignored, so that load keeps its list
        // and cursor.
        if (isLoading) return
        fromDate = System.currentTimeMillis()
        clearList()
        list.addAll(mutableListOf(FeedTitleSeparator( R.string.publications)))
        loadData(true)
    }

    private fun loadData (isScreenProgressBarVisible: Boolean = false) {
        showLastPostProgress()
        isLoading = true
        // Only the first page shows the full-screen loading state; later pages rely on the
        // last-post progress indicator.
        if (isScreenProgressBarVisible) viewState.render(FeedListViewState.LoadingState)
        addDisposable(
                threadWrapper { feedManager.loadFavorites(fromDate) }
                        .subscribe({
                            if (it.isSuccessful && it.value != null) {
                                val sortedPosts = it.value!!.sortedByDescending {item -> item.dateCreated }
                                val lastItem =
                            sortedPosts.lastOrNull()
                                // An empty page leaves lastItem null, so fromDate becomes 0 and
                                // onScrolledToLastItem stops requesting more. For example, posts
                                // dated 500, 300 and 400 sort to 500, 400, 300 and set fromDate to
                                // 300.
                                fromDate = lastItem?.dateCreated ?: 0
                                hideLastPostProgress()

                                list.addAll(sortedPosts)
                                viewState.render(FeedListViewState.NewsLoadedState(list))
                            } else viewState.render(
                                FeedListViewState.NewsErrorState(it.error?.displayMessage.let{
                                    if (it.isNullOrEmpty()) getString(R.string.err_empty_posts)
                                        else it
                                }))
                            isLoading = false
                        },
                                {
                                    isLoading = false
                                    val errorText = it.localizedMessage ?: getString(R.string.err_unknown)
                                    viewState.showMessage(errorText)
                                    viewState.render(FeedListViewState.NewsErrorState(errorText))
                                }
                        )
        )

    }

    override fun onScrolledToLastItem() {
        if (isLoading || fromDate == 0L) return
        loadData()
    }

    override fun onSwipeToUpdateList() {
        loadFirstPage()
    }

    private fun clearList() {
        list.clear()
        viewState.render(FeedListViewState.NewsLoadedState(list))
    }
}
