/*
 * Loads hazard locations for an optional parent id when the first view attaches or on
 * pull-to-refresh, sorts them, may append a no-selection entry, and shows the list filtered by the
 * last search query. Search input is debounced on a main-thread handler, so only the newest query
 * within 300 ms is applied and stored in lastQuery, which later reloads reuse. A click exits the
 * screen through the router and then hands the location to the optional callback. Failures show
 * either the API error message or the throwable's message.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import java.util.ArrayList
import java.util.Locale

/**
 * Handles view logic for selecting a hazard location
 */
@InjectViewState
class SelectHazardLocationPresenter(
    private val parentId: Int?,
    private val canBeCleared: Boolean,
    private val isNotSelectedAvailable: Boolean,
    private val callback: ((HazardLocation) -> Unit)?
) : BaseFragmentPresenter<SelectHazardLocationView>() {

    companion object {
        /**
         * Debounce window for search input, in milliseconds.
         */
        private const val SEARCH_DELAY = 300L
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Full sorted list, with any no-selection entry; filtering always starts from this, not from
     * what the view shows.
     */
    private var hazardLocations: List<HazardLocation> = ArrayList()
    /**
     * Reapplied after each successful reload, so a refresh keeps the current filter.
     */
    private var lastQuery = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLocations()
    }

    /**
     * Calls when [location] clicked
     */
    fun onLocationClicked(location: HazardLocation) {
        router.exit()
        callback?.invoke(location)
    }

    /**
     * Calls when pull to refresh is performed
     */
    fun onSwipeRefresh() {
        loadLocations()
    }

    /**
     * Calls when [search] query is changed
     */
    fun onSearchStringChanged(search: String) {
        // Dropping pending posts means typing "a" then "ab" within 300 ms filters only by "ab".
        handler.removeCallbacksAndMessages(null)

        handler.postDelayed({ filterBySearchQuery(search) }, SEARCH_DELAY)
    }

    /**
     * Loads locations
     */
    private fun loadLocations() {
        val disposable = threadWrapper {
            hazardStatementManager.loadHazardLocations(parentId)
        }.doOnSubscribe {
            viewState.setErrorVisibility(false)
            viewState.setProgressVisibility(true)
        }.doFinally {
            viewState.setProgressVisibility(false)
        }.subscribe({
            // A successful response with a null value is handled as an error.
            if (it.isSuccessful && it.value != null) onLocationLoadingSuccess(it.value) else onLocationLoadingError(it.error)
        }, {
            viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
        })

        addDisposable(disposable)
    }

    /**
     * Calls when on [locations] loading success
     */
    private fun onLocationLoadingSuccess(locations: List<HazardLocation>) {
        // An empty result is an error only when "not selected" is not an allowed outcome.
        if (locations.isEmpty() && !isNotSelectedAvailable) {
            viewState.setError(getString(R.string.err_empty_facilities))
        } else {
            val mutableLocations = locations.sortedBy { it.sort }.toMutableList()

            if (canBeCleared) {
                // Added after sorting, so this id -1 entry is always last.
                HazardLocation(
                    id = -1,
                    name = getString(R.string.no_selection)
                ).let { mutableLocations.add(it) }
            }

            hazardLocations = mutableLocations
            // With no loaded locations, the list is shown unfiltered, so a lone no-selection entry
            // stays visible whatever the query.
            if (locations.isNotEmpty()) {
                updateViewListBySearchQuery(lastQuery)
            } else {
                viewState.updateList(hazardLocations)
            }
        }
    }

    /**
     * Filters view list by [searchQuery] query
     */
    private fun filterBySearchQuery(searchQuery: String) {
        lastQuery = searchQuery
        updateViewListBySearchQuery(searchQuery)
    }

    /**
     * Updates view state by [searchQuery]
     */
    private fun updateViewListBySearchQuery(searchQuery: String) {
        hazardLocations.filter {
            // Case-insensitive substring match in the default locale; null names never match, and
            // an empty query keeps every named entry.
            it.name?.lowercase(Locale.getDefault())?.contains(searchQuery.lowercase(Locale.getDefault())) ?: false
        }.let { filteredList ->
            viewState.updateList(filteredList)
        }
    }

    /**
     * Calls when on [error] loading
     */
    private fun onLocationLoadingError(error: ApiError?) {
        // The message may be null when the error itself is null.
        viewState.setError(error?.displayMessage)
        viewState.setErrorVisibility(true)
    }
}
