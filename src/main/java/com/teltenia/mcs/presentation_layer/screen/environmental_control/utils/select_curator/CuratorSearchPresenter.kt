/*
 * Backs a curator picker: it searches curators by title, shows results, pages through them in
 * chunks of REQUEST_ITEMS_LIMIT and, on a pick, leaves the screen and passes the curator to the
 * optional callback. search replaces the list. Scrolling to the end appends the next page,
 * requested at offset curators.size. searchGeneration lets a newer search make older page
 * responses be ignored. isLoading stops pagination and resets while a request runs.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_curator

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class CuratorSearchPresenter(
    private val callback: ((searchItem: CuratorModel) -> Unit)?
) : BasePresenter<CuratorSearchView>() {
    companion object {
        /**
         * Page size; only a page of exactly this many items allows another page to be requested.
         */
        const val REQUEST_ITEMS_LIMIT = 20
    }

    /**
     * Items shown; its size is the offset of the next page, and its last item's isUpdating flag
     * shows the pagination spinner.
     */
    private var curators = mutableListOf<CuratorModel>()

    private var isLoading = false
    /**
     * Size of the latest page; for example 20 allows another page, while 7 stops pagination.
     */
    private var lastResponseItemCount = 0
    private var query = ""
    /**
     * Raised by each accepted search, so page responses begun before it are dropped.
     */
    private var searchGeneration = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
    }

    fun search(query: String = "") {
        viewState.hideKeyboard()
        // A query such as " ab " trims to two characters and is rejected with no request, leaving
        // the current list as it is.
        if (query.trim().length < 3) {
            viewState.setError(getString(R.string.search_query_too_short))
            viewState.setErrorVisibility(true)
            viewState.setClearButtonVisibility(true)
            return
        }
        this.query = query.trim()
        // Raised before subscribing, so a page request still in flight sees a different generation
        // and skips its result and cleanup.
        searchGeneration++
        val disposable = threadWrapper {
            environmentControlManager.getCurators(
                limit = REQUEST_ITEMS_LIMIT,
                titleQuery = query.trim()
            )
        }
            .doOnSubscribe {
                viewState.setProgressVisibility(true)
                viewState.setErrorVisibility(false)
                isLoading = true
            }
            .doAfterTerminate {
                viewState.setProgressVisibility(false)
                isLoading = false
            }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    // Replaces rather than appends, since a new query starts again at offset zero.
                    curators = response.value.toMutableList()
                    lastResponseItemCount = curators.size
                    updateView()
                } else {
                    // Extended errors show their description, other errors their displayMessage,
                    // and a missing error the generic text.
                    val error = response.error?.let {
                        when (it) {
                            is ApiError.AppExtendedError -> it.description
                            else -> it.displayMessage
                        }
                    } ?: getString(R.string.err_unknown)
                    viewState.setError(error)
                    viewState.setErrorVisibility(true)
                }
            }, {
                viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
            })
        addDisposable(disposable)
    }

    fun onSearchItemClick(searchItem: CuratorModel) {
        // The screen is left before the callback gets the chosen curator.
        router.exit()
        callback?.invoke(searchItem)
    }

    fun onSwipeRefresh() {
        // Refresh repeats the current query; with no query it only resets to the empty list.
        if (query != "") {
            search(query)
        } else {
            loadFirstPage()
        }
    }

    fun onScrolledToLastItem() {
        // For example, after a full page of 20 and with no request running, the next page loads;
        // isLoading prevents duplicate requests.
        if (!isLoading && lastResponseItemCount == REQUEST_ITEMS_LIMIT) {
            updateSearchMenuItems()
        }
    }

    fun onClearSearchIncButtonClick() {
        viewState.hideKeyboard()
        viewState.clearSearchIncButton()
        loadFirstPage()
    }

    private fun updateSearchMenuItems() {
        // Captured so that a search started while this request runs can be detected when it
        // returns.
        val generation = searchGeneration
        showPaginationProgressBar()
        isLoading = true
        addDisposable(
            threadWrapper {
                environmentControlManager.getCurators(
                    offset = curators.size,
                    limit = REQUEST_ITEMS_LIMIT,
                    titleQuery = query
                )
            }
                .doAfterTerminate {
                    // A stale request leaves the spinner and isLoading to the newer search.
                    if (generation == searchGeneration) {
                        hidePaginationProgressBar()
                        isLoading = false
                    }
                }
                .subscribe({ response ->
                    if (generation != searchGeneration) return@subscribe
                    if (response.isSuccessful && response.value != null) {
                        // Clears the flag on the old last item before appending, otherwise the
                        // spinner would stay in the middle of the list.
                        hidePaginationProgressBar()
                        curators.addAll(response.value.toMutableList())
                        lastResponseItemCount = response.value.size
                        updateView()
                    } else {
                        val error = response.error?.displayMessage ?: getString(R.string.err_unknown)
                        viewState.setError(error)
                    }
                }, {
                    if (generation == searchGeneration) {
                        viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    }
                })
        )
    }

    private fun loadFirstPage() {
        // A reset asked for while a request runs is ignored.
        if (!isLoading) {
            lastResponseItemCount = 0
            curators.clear()
            query = ""
            updateView()
        }
    }

    private fun showPaginationProgressBar() {
        curators.lastOrNull()?.let {
            // The last item is swapped for a copy carrying the flag; an empty list has nothing to
            // flag.
            curators[curators.lastIndex] = it.copy(isUpdating = true)
        }
        updateView()
    }

    private fun hidePaginationProgressBar() {
        curators.lastOrNull()?.let {
            curators[curators.lastIndex] = it.copy(isUpdating = false)
        }
        updateView()
    }

    private fun updateView() {
        // No query and no items shows an empty list with no error; a query with no items shows
        // "nothing found"; otherwise the items are shown.
        if (curators.isEmpty() && query.isEmpty()) {
            viewState.setErrorVisibility(false)
            viewState.showCurators(emptyList())
        } else if (curators.isEmpty()) {
            viewState.setError(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            // Passes a new list, so later in-place changes to curators do not alter what the view
            // holds.
            viewState.showCurators(curators.toMutableList())
            viewState.setErrorVisibility(false)
        }
    }
}
