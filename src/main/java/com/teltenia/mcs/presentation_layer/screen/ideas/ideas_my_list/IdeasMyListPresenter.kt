/*
 * Runs a paged list of ideas for one IdeaState, sending one SearchIdeasRequest through
 * ideasManager.loadMyIdeas inside threadWrapper. Each page is appended to ideasList, and the whole
 * list is pushed to the view state. request.offset grows by LIMIT after each non-empty page and
 * becomes null after an empty one, which stops onScrolledToLastItem, while isLoading blocks
 * overlapping loads. An applied filter only edits the request, and the reload waits for the next
 * onResume. Search text is debounced on a main-looper Handler, and ideas reported by the change
 * listener are merged into the list.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_list

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.enums.FilterIdeasTextSearchType
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.data_layer.model.bank_idea.mapper.toIdeaItem
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.data_layer.request_body.SearchIdeasRequest
import com.teltenia.mcs.domain_layer.manager.ideas_manager.IdeaChangeListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.extension.formatDateAndTime
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new.IdeasCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main.IdeasFilterMainFragment

@InjectViewState
class IdeasMyListPresenter(
        private val state: IdeaState
) : BaseFragmentPresenter<IdeasMyListView>(), IdeaChangeListener {

    companion object {
        /**
         * LIMIT sets both the page size and the amount the offset grows per page.
         */
        private const val LIMIT = 10
        private const val OFFSET = 0
        private const val DATE_PATTERN = "yyyy-MM-dd"
        /**
         * Debounce delay for search input, in milliseconds.
         */
        private const val HANDLER_DELAY = 500L
        /**
         * Shorter search text schedules nothing, so the current results stay.
         */
        private const val SEARCH_TEXT_MIN_LENGTH = 2
    }

    private var request = SearchIdeasRequest()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while a page request is running, so scroll-triggered loads are skipped.
     */
    private var isLoading: Boolean = false
    private var filterIdeas: FilterIdeas? = null
    /**
     * Set when a filter is applied and cleared by checkFilters, so each applied filter causes
     * exactly one reload on resume.
     */
    private var isFiltersReceived = false
    private var ideasList = mutableListOf<IdeaItem>()
    private var sourceItems: List<FilterItem> = emptyList()
    private var effectTypeItems: List<FilterItem> = emptyList()

    /**
     * The listener registered here is removed in onDestroy, and the first page and filter lists
     * start loading at construction.
     */
    init {
        request.limit = LIMIT
        request.isPublished = state == IdeaState.PUBLISHED
        ideasManager.addIdeaChangeListener(this)
        loadFirstPage()
        loadFilterData()
    }

    private fun loadFilterData() {
        threadWrapper {
            // An empty result keeps the previously cached items instead of clearing them.
            sourceItems = ideasManager.getFilterSourceItems().takeIf { it.isNotEmpty() } ?: sourceItems
            effectTypeItems = ideasManager.getFilterEffectTypeItems().takeIf { it.isNotEmpty() } ?: effectTypeItems
        }.subscribe({
            //do nothing
        }, {
            Log.e("loadFilterData", "Error loading filter data: ${it.localizedMessage}")
            onError(it.localizedMessage ?: getString(R.string.default_error_message))
        }).apply { addDisposable(this) }
    }

    /**
     * Resetting the offset and replacing the list makes later loadData calls append from page one,
     * and the empty updateList clears the screen before data arrives.
     */
    private fun loadFirstPage(){
        request.offset = OFFSET
        ideasList = mutableListOf()
        viewState.setProgressVisibility(true)
        viewState.updateList(ideasList)
        loadData()
    }

    private fun loadData() {
        isLoading = true
        viewState.setErrorVisibility(false)
        // The last item is flagged as a progress footer while the next page loads.
        ideasList.lastOrNull()?.isProgress = true
        threadWrapper {
            ideasManager.loadMyIdeas(request)
        }.subscribe({
            viewState.setProgressVisibility(false)
            ideasList.lastOrNull()?.isProgress = false
            // Returned items are appended before isSuccessful is checked.
            ideasList.addAll(it.value ?: emptyList())
            if (it.isSuccessful && it.value != null) {
                // Next page offset; null marks that there are no more pages
                request.offset = if (!it.value.isNullOrEmpty()) (request.offset ?: 0) + LIMIT else null
                // A successful load that leaves the list empty shows the empty-list error instead
                // of the list.
                if (ideasList.isNotEmpty()) onSuccess(ideasList)
                else onError(getString(R.string.err_empty_ideas_list))
            } else {
                onError(it.error?.displayMessage ?: getString(R.string.default_error_message))
            }
            isLoading = false
        }, {
            viewState.setProgressVisibility(false)
            ideasList.lastOrNull()?.isProgress = false
            // On a thrown error the list is redrawn to drop the progress flag, and the text is
            // shown as a message rather than in the error view.
            viewState.updateList(ideasList)
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            isLoading = false
        }).apply { addDisposable(this) }
    }

    private fun onSuccess(list: List<IdeaItem>) {
        viewState.updateList(list)
    }

    private fun onError(error: String) {
        viewState.setError(error)
        viewState.setErrorVisibility(true)
    }

    fun onScrolledToLastItem() {
        // A null offset means an empty page was already received.
        if (isLoading || request.offset == null) return
        loadData()
    }

    fun onIdeaItemClicked(ideaId: Int) {
        router.navigateTo(IdeaDetailFragment.getScreen(ideaId, true))
    }

    override fun onIdeaChanged(idea: Idea) {
        // An idea whose id matches is replaced in place, and an unknown idea is inserted at the
        // top.
        val index = ideasList.indexOfFirst { it.id == idea.id }
        if (index >= 0) {
            ideasList[index] = idea.toIdeaItem()
        } else {
            ideasList.add(0, idea.toIdeaItem())
        }
        onSuccess(ideasList)
    }

    /**
     * Passes the current filter and the cached lists, and the callback routes the result to
     * onFilterApplied.
     */
    fun onFilterButtonCLicked() {
        router.navigateTo(
            IdeasFilterMainFragment.getScreen(
                filterIdeas,
                sourceItems,
                effectTypeItems,
            ) { onFilterApplied(it) }
        )
    }

    private fun onFilterApplied(filterIdeas: FilterIdeas) {
        onFiltersSelected(filterIdeas)
    }

    fun onResetFiltersButtonClicked() {
        // Replacing the whole request drops search text and filter fields together.
        request = SearchIdeasRequest().apply {
            offset = OFFSET
            limit = LIMIT
            isPublished = state == IdeaState.PUBLISHED
        }
        filterIdeas = null
        viewState.setFiltersDescriptionView(false, null)
        loadFirstPage()
    }

    fun onSearchTextChanged(text: String) {
        onNewSearchRequest(text)
    }

    private fun onNewSearchRequest(text: String) {
        // Cancels any pending search, so only the last text typed within HANDLER_DELAY runs.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (text.length >= SEARCH_TEXT_MIN_LENGTH) {
                // Clearing disposables also cancels a running filter-data load, so that load is
                // restarted when either list is still empty.
                this.clearDisposables()
                onChangeSearchText(text)
                loadFirstPage()
                if (sourceItems.isEmpty() || effectTypeItems.isEmpty()) loadFilterData()
            }
        }, HANDLER_DELAY)
    }

    private fun onFiltersSelected(filterIdeas: FilterIdeas) {
        this.isFiltersReceived = true
        this.filterIdeas = filterIdeas
        val counterSourceIds = filterIdeas.sources?.mapNotNull { it.id }
        // An absent or empty source selection sends null, not an empty list.
        request.offerClassificatorIds = if (counterSourceIds.isNullOrEmpty()) null else counterSourceIds.map { it.toInt() }
        // Ids that don't parse become null with toIntOrNull.
        request.orgId = filterIdeas.organization?.id?.toIntOrNull()
        request.departmentId = filterIdeas.department?.id?.toIntOrNull()
        request.divisionId = filterIdeas.division?.id?.toIntOrNull()
        request.publishFrom = filterIdeas.dateFrom?.formatDateAndTime(DATE_PATTERN)
        request.publishTo = filterIdeas.dateTo?.formatDateAndTime(DATE_PATTERN)
        // isValid decides whether the description view is shown.
        viewState.setFiltersDescriptionView(filterIdeas.isValid, filterIdeas.getFiltersDescription(resources))
    }

    fun onResume() {
        checkFilters()
    }

    private fun checkFilters(){
        if (isFiltersReceived) {
            // The flag is cleared before reloading, so a later resume without a new filter does
            // not reload.
            isFiltersReceived = false
            loadFirstPage()
        }
    }

    fun onClearSearchButtonClicked() {
        viewState.updateCurrentSearch("")
        // Passing null clears the search fields set by the current search type.
        onChangeSearchText(null)
        loadFirstPage()
    }

    private fun onChangeSearchText(searchText: String?) {
        // NAME sets only name, and DESCRIPTION sets only problem; fields not set here keep their
        // earlier values.
        when(FilterIdeasTextSearchType.getType(filterIdeas?.filterIdeasTextSearchType)) {
            FilterIdeasTextSearchType.NAME -> request.name = searchText
            FilterIdeasTextSearchType.DESCRIPTION -> request.problem = searchText
            else -> {
                request.name = searchText
                request.problem = searchText
                request.solution = searchText
                request.result = searchText
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ideasManager.removeIdeaChangeListener(this)
        // Drops any pending debounced search so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    fun onCreateIdeaButtonClicked() {
        router.navigateTo(IdeasCreateNewFragment.getScreen())
    }

}
