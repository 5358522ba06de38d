/*
 * Drives a paged search. processSearch resets the results and fetches the total count and the
 * first page in one threadWrapper call, and onScrolledToLastItem appends later pages. A new search
 * or a clear bumps searchGeneration, so replies from older requests are dropped. All paths share
 * isLoading, searchItems and lastResponseItemsCount, and these three decide when another page may
 * be requested.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile.WorkplacesProfileFragment

/**
 * Search for a colleague by name, with the desk booked now. Results come page by page, and the
 * number of matches is shown above them.
 */
@InjectViewState
class SearchPresenter : BasePresenter<SearchView>() {

    companion object {
        private const val REQUEST_ITEMS_LIMIT = 20
    }

    /**
     * Text of the current search. It is empty when nothing is searched, which onSwipeRefresh
     * checks.
     */
    private var query: String = ""
    /**
     * All results loaded for query, in the order received. Its size is the next page's offset.
     */
    private val searchItems = mutableListOf<LabelModel>()
    /**
     * True while a request started here awaits its reply. It blocks pagination and swipe refresh.
     */
    private var isLoading = false
    /**
     * Raised by every new search and by clearing. Each request captures it, and its callbacks
     * return early once it has moved on, so a late reply cannot fill a newer list.
     */
    private var searchGeneration = 0

    /**
     * Size of the last page received. Another page is asked for only while it equals
     * REQUEST_ITEMS_LIMIT.
     */
    private var lastResponseItemsCount = 0

    fun processSearch(query: String) {
        this.query = query
        // The request captures this new value, so any reply already in flight no longer matches
        // and is ignored.
        val generation = ++searchGeneration
        searchItems.clear()
        lastResponseItemsCount = 0
        // setData gets a copy, so later additions to searchItems do not change the list the view
        // holds.
        viewState.setData(searchItems.toList())
        viewState.hideMatches()
        viewState.setErrorVisibility(false)
        viewState.setPaginationLoadingVisibility(false)
        viewState.setProgressVisibility(true)

        isLoading = true
        addDisposable(
            threadWrapper {
                // The count is fetched before the first page in the same block. Only the users
                // result decides success; a count without a value falls back to the list size.
                val count = workplacesBookingManager.getUsersCount(query)
                val users = workplacesBookingManager.getUsers(
                    name = query,
                    limit = REQUEST_ITEMS_LIMIT,
                    offset = 0,
                    currentReservations = true
                )
                count to users
            }.subscribe({ (count, users) ->
                if (generation != searchGeneration) return@subscribe
                isLoading = false
                viewState.setProgressVisibility(false)

                val items = users.value
                if (users.isSuccessful && items != null) {
                    searchItems.addAll(items)
                    lastResponseItemsCount = items.size
                    // An empty successful first page shows the empty message instead of a list.
                    // lastResponseItemsCount is then 0, so no page is requested.
                    if (searchItems.isEmpty()) {
                        viewState.setError(getString(R.string.workplaces_booking_search_empty))
                        viewState.setErrorVisibility(true)
                    } else {
                        viewState.setData(searchItems.toList())
                        // Without a count from the server the loaded results are counted.
                        viewState.setMatches(count.value ?: searchItems.size)
                    }
                } else {
                    // After a failure, searchItems stays empty and lastResponseItemsCount stays 0,
                    // so scrolling cannot start pagination.
                    viewState.setError(users.error?.displayMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                }
            }, { error ->
                if (generation != searchGeneration) return@subscribe
                isLoading = false
                viewState.setProgressVisibility(false)
                viewState.setError(error.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
            })
        )
    }

    private fun loadNextPage() {
        // isLoading is set first so that a repeated scroll callback cannot request the same offset
        // twice.
        isLoading = true
        viewState.setPaginationLoadingVisibility(true)
        // The offset is the number of results already held, e.g. 40 after two full pages.
        val offset = searchItems.size
        // This is captured without incrementing, because the page belongs to the current search.
        // It is dropped if a new search or a clear comes first.
        val generation = searchGeneration
        addDisposable(
            threadWrapper {
                workplacesBookingManager.getUsers(
                    name = query,
                    limit = REQUEST_ITEMS_LIMIT,
                    offset = offset,
                    currentReservations = true
                )
            }.subscribe({ response ->
                if (generation != searchGeneration) return@subscribe
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)

                val items = response.value
                if (response.isSuccessful && items != null) {
                    searchItems.addAll(items)
                    lastResponseItemsCount = items.size
                    viewState.setData(searchItems.toList())
                } else {
                    // Setting this to 0 stops paging after a failed page until the search is run
                    // again.
                    lastResponseItemsCount = 0
                    // Page failures use showMessage rather than the error view, so the results
                    // already shown stay visible.
                    viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            }, { error ->
                if (generation != searchGeneration) return@subscribe
                isLoading = false
                viewState.setPaginationLoadingVisibility(false)
                viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }

    fun onScrolledToLastItem() {
        // Example: pages of 20, 20, then 7 stop paging after the 7. A last page of exactly 20
        // leads to one more request, which may come back empty.
        if (!isLoading && lastResponseItemsCount == REQUEST_ITEMS_LIMIT) {
            loadNextPage()
        }
    }

    /**
     * Repeats the last search. With nothing searched yet, only the refresh spinner is stopped.
     */
    fun onSwipeRefresh() {
        // While any request is outstanding, or when the query is empty, the else branch runs
        // instead.
        if (query.isNotEmpty() && !isLoading) {
            processSearch(query)
        } else {
            viewState.setProgressVisibility(false)
        }
    }

    fun onClearSearchClick() {
        query = ""
        // Bumping the counter makes replies still in flight return early, so they cannot refill
        // the cleared list.
        searchGeneration++
        isLoading = false
        viewState.setProgressVisibility(false)
        viewState.setPaginationLoadingVisibility(false)
        searchItems.clear()
        lastResponseItemsCount = 0
        viewState.onClearSearch()
        viewState.setErrorVisibility(false)
        viewState.setData(searchItems.toList())
    }

    fun onSearchItemClick(item: LabelModel) {
        // Opens the profile screen for the tapped result, using its id.
        router.navigateTo(WorkplacesProfileFragment.showProfileFromSearch(item.id))
    }
}
