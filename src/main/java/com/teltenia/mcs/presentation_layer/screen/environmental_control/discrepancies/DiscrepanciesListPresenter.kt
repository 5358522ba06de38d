/*
 * Presents a paged list of discrepancies and its applied filters. The first page is 20 items;
 * later pages are 10 items, each keyed by the id of the current last item. A filter change reloads
 * from scratch, and create or change events from the manager insert or replace single items. Each
 * request captures `requestGeneration`, so responses started before a reload are dropped. Every
 * list change ends in `updateView`, which pushes a copy of the list or a "nothing was found"
 * message.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.DiscrepancyListener
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.FiltersChangedListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail.DiscrepancyDetailFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.filters.DiscrepanciesFiltersFragment

@InjectViewState
class DiscrepanciesListPresenter :
    BaseFragmentPresenter<DiscrepanciesListView>(),
    FiltersChangedListener<DiscrepanciesFilter>,
    DiscrepancyListener {

    /**
     * Set in `doOnSubscribe` and cleared only by a result of the current generation; it blocks
     * overlapping page requests from scrolling.
     */
    private var isLoading = false
    /**
     * Size of the last successful page; a page shorter than `PAGE_SIZE` means no more pages.
     * Example: a first page of 7 items gives 7 < 10, so scrolling loads nothing; 20 items allow
     * another load.
     */
    private var lastResponseItemsCount = 0
    /**
     * Bumped by each `loadFirstPage`; a response whose captured value differs from this one is
     * ignored.
     */
    private var requestGeneration = 0

    /**
     * Reassigned as well as mutated, so code must read this field rather than keep a reference to
     * the list.
     */
    private var discrepancies = mutableListOf<DiscrepancyModel>()

    private var filters = listOf<DiscrepanciesFilter>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAppliedFilters(listOf())
        // Registered here and unregistered in `onDestroy`, so listener callbacks arrive only while
        // the presenter lives.
        discrepancyFilterManager.register(this)
        environmentControlManager.registerDiscrepancyListener(this)
        loadFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        discrepancyFilterManager.unregister(this)
        environmentControlManager.unregisterDiscrepancyListener(this)
    }

    /**
     * The list is emptied before `loadDiscrepancies` because the request cursor is the last item's
     * id; an empty list gives a null cursor and so the first page.
     */
    fun loadFirstPage() {
        requestGeneration++
        lastResponseItemsCount = 0
        discrepancies = mutableListOf()
        // Clears the shown list directly rather than through `updateView`, so no "nothing found"
        // message appears while loading.
        viewState.setList(ArrayList(discrepancies))
        loadDiscrepancies()
    }

    override fun onFiltersChanged(filters: List<DiscrepanciesFilter>) {
        this.filters = filters
        viewState.showAppliedFilters(filters)
        loadFirstPage()
    }

    override fun onDiscrepancyCreate(item: DiscrepancyModel) {
        // New items go to the top of the list.
        discrepancies.add(0, item)
        updateView()
    }

    override fun onDiscrepancyChanged(item: DiscrepancyModel) {
        val existingItem =
            discrepancies.firstOrNull { it.discrepancyWarningId == item.discrepancyWarningId }
        if (existingItem == null) {
            discrepancies.add(0, item)
            updateView()
        } else {
            // Builds a new list with the matching id swapped in; an id not yet in the list is
            // handled like a create.
            discrepancies = discrepancies.map { if (it.discrepancyWarningId == item.discrepancyWarningId) item else it }.toMutableList()
            updateView()
        }
    }

    fun onScrolledToLastItem() {
        if (!isLoading && lastResponseItemsCount >= PAGE_SIZE) {
            updateDiscrepancies()
        }
    }

    fun onMenuFilterButtonClick() {
        router.navigateTo(
            DiscrepanciesFiltersFragment.getScreen(filters) {
                onFiltersChanged(it)
            }
        )
    }

    fun onDiscrepancyClick(discrepancy: DiscrepancyModel) {
        router.navigateTo(
            DiscrepancyDetailFragment.getDiscrepancyDetailScreen(
                discrepancy
            )
        )
    }

    private fun loadDiscrepancies() {
        val generation = requestGeneration
        addDisposable(
            threadWrapper {
                environmentControlManager.getMyDiscrepancies(
                    discrepancies.lastOrNull()?.discrepancyWarningId,
                    INITIAL_PAGE_SIZE,
                    filters
                )
            }
                .doOnSubscribe {
                    isLoading = true
                    viewState.setProgressVisibility(true)
                }
                .subscribe(
                    { response ->
                        if (generation != requestGeneration) return@subscribe
                        // Reached only for the latest generation; stale results have already
                        // returned without touching state.
                        isLoading = false
                        viewState.setProgressVisibility(false)
                        val body = response.value
                        if (response.isSuccessful && body != null) {
                            lastResponseItemsCount = body.size
                            // The first page replaces the whole list rather than appending to it.
                            discrepancies = body.toMutableList()
                            updateView()
                        } else {
                            val error = response.error
                            // An `AppExtendedError` shows its title, other errors show their
                            // display message, and `err_unknown` is used when neither exists.
                            viewState.setErrorMessage(
                                (if (error is ApiError.AppExtendedError) error.title else error?.displayMessage)
                                    ?: getString(R.string.err_unknown)
                            )
                            // Only first-page failures show the error panel.
                            viewState.setErrorVisibility(true)
                        }
                    },
                    { throwable ->
                        if (generation != requestGeneration) return@subscribe
                        isLoading = false
                        viewState.setProgressVisibility(false)
                        viewState.setErrorMessage(
                            throwable.localizedMessage ?: getString(R.string.err_unknown)
                        )
                        viewState.setErrorVisibility(true)
                    }
                )
        )
    }

    private fun updateDiscrepancies() {
        val generation = requestGeneration
        addDisposable(
            threadWrapper {
                // Requests `PAGE_SIZE` items after the id of the current last item.
                environmentControlManager.getMyDiscrepancies(
                    discrepancies.lastOrNull()?.discrepancyWarningId,
                    PAGE_SIZE,
                    filters
                )
            }
                .doOnSubscribe {
                    isLoading = true
                    // The pagination spinner is a flag on the last row, so it moves as rows are
                    // appended.
                    showPaginationProgressBar()
                }
                .subscribe(
                    { response ->
                        if (generation != requestGeneration) return@subscribe
                        isLoading = false
                        hidePaginationProgressBar()
                        val body = response.value
                        if (response.isSuccessful && body != null) {
                            lastResponseItemsCount = body.size
                            // Rows are appended as received; ids already in the list are not
                            // filtered out.
                            discrepancies.addAll(body)

                            updateView()
                        } else {
                            val error = response.error
                            // Unlike the first-page path, error visibility is not changed here.
                            viewState.setErrorMessage(
                                (if (error is ApiError.AppExtendedError) error.title else error?.displayMessage)
                                    ?: getString(R.string.err_unknown)
                            )
                        }
                    },
                    { throwable ->
                        if (generation != requestGeneration) return@subscribe
                        isLoading = false
                        hidePaginationProgressBar()
                        viewState.setErrorMessage(
                            throwable.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    }
                )
        )
    }

    private fun showPaginationProgressBar() {
        // Replaces the last row with a copy flagged `isUpdating`. On an empty list nothing is
        // flagged, but the view is still refreshed.
        discrepancies.lastOrNull()?.also {
            discrepancies[discrepancies.lastIndex] = it.copy(isUpdating = true)
        }
        updateView()
    }

    private fun hidePaginationProgressBar() {
        discrepancies.lastOrNull()?.also {
            discrepancies[discrepancies.lastIndex] = it.copy(isUpdating = false)
        }
        updateView()
    }

    private fun updateView() {
        // With no rows, the list is not pushed and the message panel is shown instead.
        if (discrepancies.isEmpty()) {
            viewState.setErrorMessage(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            // A fresh `ArrayList` is passed so the view never holds the presenter's mutable list.
            viewState.setList(ArrayList(discrepancies))
            viewState.setErrorVisibility(false)
        }
    }

    companion object {
        /**
         * Also the threshold logic: 20 ≥ `PAGE_SIZE`, so a full first page allows pagination.
         */
        private const val INITIAL_PAGE_SIZE = 20
        private const val PAGE_SIZE = 10
    }
}
