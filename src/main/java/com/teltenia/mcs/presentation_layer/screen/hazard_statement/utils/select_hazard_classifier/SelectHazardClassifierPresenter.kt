/*
 * Loads hazard classifiers for a parent, either first or second level depending on a constructor
 * flag, and shows them sorted by their sort field with a debounced, case-insensitive name search.
 * Loading runs through threadWrapper and reports progress, errors and the list to the view state;
 * swipe refresh reuses the same path. The last applied query is kept so that a reload re-applies
 * the filter. Picking an item hands it to the callback and leaves the screen through the router.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import java.util.Locale

@InjectViewState
class SelectHazardClassifierPresenter(
    private val parentId: Int?,
    private val parentName: String?,
    private val isSecondClassifier: Boolean = false,
    private val callback: ((hazardKind: HazardKind?) -> Unit)?
) : BaseFragmentPresenter<SelectHazardClassifierView>() {

    /**
     * Main-looper handler used only for the search debounce; its pending callbacks are cleared on
     * each keystroke.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hazardKinds = ArrayList<HazardKind>()
    /**
     * Set only when a debounce fires; empty means no filter, so a reload shows the full list.
     */
    private var lastQuery: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(parentName ?: "")
        loadData()
    }

    fun onHazardKindClicked(hazardKind: HazardKind) {
        // id -1 marks the "no classifier" entry, reported to the callback as null
        if (hazardKind.id != -1) {
            callback?.invoke(hazardKind)
        } else {
            callback?.invoke(null)
        }
        // The screen exits after the callback in both cases, for a chosen item and for the empty
        // entry.
        router.exit()
    }

    fun loadData() {
        val disposable = threadWrapper {
            if (!isSecondClassifier) {
                hazardStatementManager.loadHazardFirstClassifiers(parentId)
            } else {
                hazardStatementManager.loadHazardSecondClassifiers(parentId)
            }
        }
            .doOnSubscribe {
                viewState.setProgressVisibility(true)
                viewState.setErrorVisibility(false)
            }
            .doFinally {
                viewState.setProgressVisibility(false)
            }
            .subscribe({
                // A successful response with a null value is treated as an error and passed to
                // onLoadKindsError.
                if (it.isSuccessful && (it.value != null)) {
                    onLoadKindsSuccess(it.value)
                } else {
                    onLoadKindsError(it.error)
                }
            }, {
                viewState.setError(
                    it.localizedMessage ?: getString(R.string.default_error_message)
                )
                viewState.setErrorVisibility(true)
            })

        addDisposable(disposable)
    }

    private fun onLoadKindsSuccess(list: List<HazardKind>?) {
        // A null or empty list keeps the previously loaded items in memory and shows the
        // empty-kinds error instead.
        if (!list.isNullOrEmpty()) {
            hazardKinds.clear()
            hazardKinds.addAll(list.sortedBy { it.sort })
            val needFilter = lastQuery.isNotEmpty()
            if (needFilter) {
                updateViewListBySearchQuery(lastQuery)
            } else {
                viewState.updateList(hazardKinds)
            }
        } else {
            viewState.setError(getString(R.string.err_empty_kinds))
            viewState.setErrorVisibility(true)
        }
    }

    private fun onLoadKindsError(error: ApiError?) {
        viewState.setError(error?.displayMessage ?: getString(R.string.default_error_message))
        viewState.setErrorVisibility(true)
    }

    fun onSearchStringChanged(search: String) {
        // debounce the search input
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ filterBySearchQuery(search) }, SEARCH_DELAY)
    }

    private fun filterBySearchQuery(searchQuery: String) {
        lastQuery = searchQuery
        updateViewListBySearchQuery(searchQuery)
    }

    private fun updateViewListBySearchQuery(searchQuery: String) {
        // Items with a null name never match, not even an empty query; for example, the query
        // "Gas" matches the name "Toxic gas".
        viewState.updateList(hazardKinds.filter {
            (it.name?.lowercase(Locale.getDefault())
                ?.contains(searchQuery.lowercase(Locale.getDefault())) ?: false)
        })
    }

    fun onSwipeRefresh() {
        loadData()
    }

    companion object {
        /**
         * Debounce delay in milliseconds.
         */
        private const val SEARCH_DELAY = 300L
    }
}
