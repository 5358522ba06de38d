/*
 * Drives a paged, searchable and filterable list of ideas by building a shared SearchIdeasRequest
 * and loading pages of ten through ideasManager in threadWrapper. Each page is appended to
 * ideasList and the whole list is pushed to the view. Scrolling to the last item loads the next
 * page while request.offset is non-null. Search text, applied filters and filter reset all restart
 * from offset 0 through loadFirstPage. Search input is debounced on a main-looper Handler, and
 * filters chosen on the filter screen reload only once this screen is resumed. The presenter
 * listens for idea changes from construction until onDestroy.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.enums.FilterIdeasTextSearchType
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.data_layer.model.bank_idea.mapper.toIdeaItem
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.data_layer.request_body.SearchIdeasRequest
import com.teltenia.mcs.domain_layer.manager.ideas_manager.IdeaChangeListener
import com.teltenia.mcs.extension.formatDateAndTime
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new.IdeasCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main.IdeasFilterMainFragment

@InjectViewState
class IdeasAllListPresenter : BaseFragmentPresenter<IdeasAllListView>(), IdeaChangeListener {

    /**
     * Filter last applied from the filter screen; its text search type decides which request
     * fields onChangeSearchText fills.
     */
    private var filterIdeas: FilterIdeas? = null
    /**
     * Mutated in place by the search and filter methods; a null offset means the last page was
     * reached.
     */
    private var request = SearchIdeasRequest().apply { limit = LIMIT }
    /**
     * Blocks overlapping loads; it is cleared on result or error, and also when a new search
     * cancels a load.
     */
    private var isLoading = false
    /**
     * Replaced by a new empty list on each first-page load, then grown by every page and by
     * onIdeaChanged.
     */
    private var ideasList = mutableListOf<IdeaItem>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Last search text that triggered a reload; the same text after the debounce does not reload
     * again.
     */
    private var previousTextSearchData: String? = null
    private var sourceItems = emptyList<FilterItem>()
    private var effectTypeItems = emptyList<FilterItem>()
    private var isFiltersReceived = false
    private var isScreenResumed = false

    init {
        ideasManager.addIdeaChangeListener(this)
        loadFirstPage()
        loadFilterData()
    }

    private fun loadFilterData() {
        threadWrapper {
            // Only non-empty replies replace the cached items, so an empty reply keeps the earlier
            // (initially empty) lists.
            val sourceExist = ideasManager.getFilterSourceItems()
            if (sourceExist.isNotEmpty()) {
                sourceItems = sourceExist
            }
            val effectTypeExist = ideasManager.getFilterEffectTypeItems()
            if (effectTypeExist.isNotEmpty()) {
                effectTypeItems = effectTypeExist
            }
        }
            .subscribe({}, {
                onError(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .run { addDisposable(this) }
    }

    private fun loadFirstPage() {
        // A load in flight wins; request changes made by the caller stay in the request for later
        // loads.
        if (isLoading) return
        request.offset = OFFSET
        ideasList = mutableListOf()
        viewState.setProgressVisibility(true)
        viewState.updateList(ideasList)
        loadData()
    }

    private fun loadData() {
        isLoading = true
        viewState.setErrorVisibility(false)
        // Flags the last loaded item as progress while the next page loads; on a first page the
        // list is empty, so nothing is flagged.
        ideasList.lastOrNull()?.isProgress = true
        threadWrapper { ideasManager.loadAllIdeas(request) }
            .subscribe({
                viewState.setProgressVisibility(false)
                ideasList.lastOrNull()?.isProgress = false
                // A null value counts as an empty page.
                val body = it.value ?: emptyList()
                ideasList.addAll(body)

                // Offset advances only on a non-empty successful page, e.g. offset 10 plus 10
                // items gives 20; an empty page ends paging, or shows the empty-list message
                // when nothing is loaded.
                if (it.isSuccessful && body.isNotEmpty()) {
                    request.offset = (request.offset ?: 0) + body.size
                    onSuccess(ideasList)
                } else if (it.isSuccessful && ideasList.isNotEmpty()) {
                    request.offset = null
                    onSuccess(ideasList)
                } else {
                    // Reached on a failed reply, or on a successful empty first page, which shows
                    // err_empty_ideas_list unless the error carries a display message.
                    val errorMessage = it.error?.displayMessage
                        ?: getString(R.string.err_empty_ideas_list)
                    onError(errorMessage)
                }

                isLoading = false
            }, {
                // Clears the progress state like the success path; offset is left unchanged, so
                // the next scroll retries the same page.
                viewState.setProgressVisibility(false)
                ideasList.lastOrNull()?.isProgress = false
                isLoading = false
                onError(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .run { addDisposable(this) }
    }

    private fun onSuccess(list: List<IdeaItem>) {
        viewState.updateList(list)
    }

    private fun onError(errorMessage: String) {
        viewState.setError(errorMessage)
        viewState.setErrorVisibility(true)
    }

    fun onScrolledToLastItem() {
        // Once an empty page has set offset to null, scrolling loads nothing until a first-page
        // reload resets it.
        if (isLoading) return
        if (request.offset != null) {
            loadData()
        }
    }

    fun onIdeaItemClicked(ideaId: Int) {
        router.navigateTo(IdeaDetailFragment.getScreen(ideaId, false))
    }

    override fun onIdeaChanged(idea: Idea) {
        // Matched by id: an existing entry is replaced in place, and an unknown id is inserted at
        // the top as a new idea.
        val currentPosition = ideasList.indexOfFirst { it.id == idea.id }
        if (currentPosition >= 0) {
            ideasList[currentPosition] = idea.toIdeaItem()
        } else {
            ideasList.add(0, idea.toIdeaItem())
        }
        onSuccess(ideasList)
    }

    fun onFilterButtonCLicked() {
        // The filter screen gets the current filter and the cached source and effect type lists;
        // its callback applies the chosen filter.
        router.navigateTo(
            IdeasFilterMainFragment.getScreen(
                filterIdeas,
                sourceItems,
                effectTypeItems,
            ) {
                onFilterApplied(it)
            }
        )
    }

    private fun onFilterApplied(filterIdeas: FilterIdeas) {
        onFiltersSelected(filterIdeas)
    }

    fun onResetFiltersButtonClicked() {
        // A fresh request drops filters and search fields alike; previousTextSearchData is left as
        // it was.
        request = SearchIdeasRequest().apply { limit = LIMIT }
        filterIdeas = null
        viewState.setFiltersDescriptionView(false, null)
        loadFirstPage()
    }

    fun onSearchTextChanged(text: String) {
        onNewSearchRequest(text)
    }

    // Debounces search input and reloads the list once the text is long enough and has changed
    private fun onNewSearchRequest(text: String) {
        // Disposes running subscriptions, including a page load in flight, so its results never
        // arrive; the loading state is therefore reset here by hand.
        clearDisposables()
        if (isLoading) {
            isLoading = false
            viewState.setProgressVisibility(false)
            ideasList.lastOrNull()?.isProgress = false
            viewState.updateList(ideasList)
        }
        // Only the last text typed within HANDLER_DELAY runs, e.g. "ab" then "abc" within 500 ms
        // searches only "abc".
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Texts under two characters do nothing, so the earlier results and request text
            // remain.
            if (text.length >= SEARCH_TEXT_MIN_LENGTH) {
                onChangeSearchText(text)
                // Cleared so the loadFirstPage below is not skipped by its loading guard.
                isLoading = false
                if (previousTextSearchData != text) {
                    previousTextSearchData = text
                    loadFirstPage()
                }
            }
        }, HANDLER_DELAY)
    }

    private fun onFiltersSelected(filterIdeas: FilterIdeas) {
        this.filterIdeas = filterIdeas
        val filterSourceIds = filterIdeas.sources
            ?.mapNotNull { it.id }
        // A missing or empty source list sends null rather than an empty id list.
        val filters = if (filterSourceIds.isNullOrEmpty()) {
            null
        } else {
            filterSourceIds.map { it.toInt() }.toList()
        }
        request.offerClassificatorIds = filters
        request.orgId = filterIdeas.organization?.id?.toIntOrNull()
        request.departmentId = filterIdeas.department?.id?.toIntOrNull()
        request.divisionId = filterIdeas.division?.id?.toIntOrNull()
        // A null date clears that bound; set dates are sent in DATE_PATTERN form.
        request.publishFrom = filterIdeas.dateFrom?.formatDateAndTime(DATE_PATTERN)
        request.publishTo = filterIdeas.dateTo?.formatDateAndTime(DATE_PATTERN)
        viewState.setFiltersDescriptionView(
            filterIdeas.isValid,
            filterIdeas.getFiltersDescription(resources),
        )
        // The reload is deferred through checkFilters, so filters applied while this screen is
        // paused load on the next onResume.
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

    private fun checkFilters() {
        if (isFiltersReceived && isScreenResumed) {
            // Consumes the flag so one filter change triggers exactly one reload.
            isFiltersReceived = false
            loadFirstPage()
        }
    }

    fun onClearSearchButtonClicked() {
        viewState.updateCurrentSearch("")
        // Clears only the request fields chosen by the current search type, then reloads from
        // offset 0.
        onChangeSearchText(null)
        previousTextSearchData = null
        loadFirstPage()
    }

    private fun onChangeSearchText(searchText: String?) {
        // NAME fills only the name, DESCRIPTION only the problem; any other type puts the text
        // into all four text fields.
        when (FilterIdeasTextSearchType.getType(filterIdeas?.filterIdeasTextSearchType)) {
            FilterIdeasTextSearchType.NAME -> {
                request.name = searchText
            }

            FilterIdeasTextSearchType.DESCRIPTION -> {
                request.problem = searchText
            }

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
        // Stops the manager from calling into this presenter, and drops any pending debounced
        // search so it cannot fire after destroy.
        ideasManager.removeIdeaChangeListener(this)
        handler.removeCallbacksAndMessages(null)
    }

    fun onCreateIdeaButtonClicked() {
        router.navigateTo(IdeasCreateNewFragment.getScreen())
    }

    companion object {
        /**
         * Page size sent with every request; OFFSET is where each first-page load starts.
         */
        private const val LIMIT = 10
        private const val OFFSET = 0
        private const val DATE_PATTERN = "yyyy-MM-dd"
        private const val HANDLER_DELAY = 500L
        private const val SEARCH_TEXT_MIN_LENGTH = 2
    }
}
