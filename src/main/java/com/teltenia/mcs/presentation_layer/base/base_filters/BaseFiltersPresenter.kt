/*
 * Presenter that keeps the working list of chosen filters, keyed by id, and tells the view to
 * redraw after each change. On first view attach it replays the constructor filters through
 * addFilter, so the subclass hooks fire for them as well. Save passes the list to the callback and
 * then leaves the screen through the router.
 */
package com.teltenia.mcs.presentation_layer.base.base_filters

import com.teltenia.mcs.data_layer.model.BaseFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

abstract class BaseFiltersPresenter<View : BaseFiltersView<Filter>, Filter : BaseFilter>(
    private val callback: ((List<Filter>) -> Unit)?,
    private val _filters: List<Filter>,
) :
    BaseFragmentPresenter<View>() {
    /**
     * Working list; it starts empty and is filled from _filters in onFirstViewAttach.
     */
    private var filters: MutableList<Filter> = mutableListOf()

    protected fun getFilters(): List<Filter> {
        return filters
    }

    protected fun setFilters(filters: MutableList<Filter>) {
        this.filters = filters
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        _filters.forEach { addFilter(it) }
    }

    abstract fun onFilterAdd(filter: Filter)

    abstract fun onFilterRemove(filter: Filter)

    fun addFilter(filter: Filter) {
        // A matching id means the same filter. For example, if id 3 with value A is present,
        // adding id 3 with value B replaces it, while adding id 3 with value A again does nothing
        // and fires no hook.
        val filterToAdd = filters.find { it.id == filter.id }
        if (filterToAdd == null) {
            filters.add(filter)
            onFilterAdd(filter)
            viewState.showFilters(filters)
        } else {
            if (filterToAdd.value != filter.value) {
                // Rebuilds the list with the new filter at the old one's position instead of
                // appending it.
                filters = filters.map { if (it.id == filter.id) filter else it }.toMutableList()
                onFilterAdd(filter)
                viewState.showFilters(filters)
            }
        }
    }

    fun removeFilter(filter: Filter) {
        val filterToRemove = filters.find { it.id == filter.id }
        if (filterToRemove != null) {
            filters.remove(filterToRemove)
            onFilterRemove(filterToRemove)
            viewState.showFilters(filters)
        }
    }

    fun onFiltersResetButtonClick() {
        // Iterates over a copy because removeFilter changes filters; each removal fires
        // onFilterRemove and a redraw.
        filters.toMutableList().forEach { filter -> removeFilter(filter) }
    }

    fun onSaveFiltersButtonClick() {
        // The callback receives the presenter's own list, not a copy.
        callback?.invoke(filters)
        router.exit()
    }
}
