/*
 * Runs a debounced search for hazard statements related to the given statement and tracks which
 * result the user picks. onSearchStringChanged cancels earlier work and, for queries of three or
 * more characters, posts processSearch on the main-looper handler; results are mapped into
 * searchItems and rendered. onItemClicked marks one row selected and stores its id, which
 * onCloseBtnClicked passes to the callback after leaving the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.view_holder.HazardStatementSearchViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class HazardStatementSearchPresenter(
    private val hazardStatement: HazardStatement,
    private val callback: (Int) -> Unit
) : BasePresenter<HazardStatementSearchView>() {

    private var isLoading = false
    /**
     * Current rows; replaced on each non-empty result and updated in place by onItemClicked.
     */
    private val searchItems = mutableListOf<HazardStatementSearchViewHolder.Model.HazardStatement>()

    private var searchString = ""
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Null when nothing is selected, after the query is cleared, or when the row number is not an
     * integer.
     */
    private var selectedStatementId: Int? = null

    companion object {
        const val MIN_QUERY_LENGTH = 3
        const val SEARCH_DELAY = 500L
    }

    private fun processError(error: ApiError?) {
        // A null error or an empty displayMessage falls back to the default error text.
        val message = if (error?.displayMessage.isNullOrEmpty())
            getString(R.string.default_error_message)
        else
            error?.displayMessage ?: ""
        viewState.renderByState(HazardStatementSearchViewState.Error(message))
    }

    fun onSearchStringChanged(s: String) {
        // Cancels a running request and a posted search first, so neither can render over the
        // state for the new text.
        clearDisposables()
        handler.removeCallbacksAndMessages(null)
        searchString = s
        // Lengths 1 and 2 show the too-short error with no request; typing "abc" then "abcd"
        // within 500 ms runs only the "abcd" search, since the second call removed the first
        // posted one.
        when (s.length) {
            0 -> {
                viewState.renderByState(HazardStatementSearchViewState.Initial)
                selectedStatementId = null
            }

            in 1 until MIN_QUERY_LENGTH ->
                viewState.renderByState(
                    HazardStatementSearchViewState.Error(
                        getString(R.string.search_query_too_short)
                    )
                )

            // Debounce: the search only runs once typing has paused
            else ->
                handler.postDelayed({ processSearch(s) }, SEARCH_DELAY)
        }
    }

    private fun processSearch(searchString: String) {
        // Registered so the next text change can dispose it through clearDisposables.
        addDisposable(
            singleWrapper { createRequest(searchString) }
                .doOnSubscribe {
                    isLoading = true
                    viewState.renderByState(HazardStatementSearchViewState.Loading)
                }
                .doFinally {
                    isLoading = false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val body = response.value
                        when {
                            response.isSuccessful && body != null -> {
                                // Rows start unselected; a missing id becomes an empty number,
                                // which later parses to no selected id.
                                if (body.isNotEmpty()) {
                                    searchItems.clear()
                                    searchItems.addAll(body.map {
                                        HazardStatementSearchViewHolder.Model.HazardStatement(
                                            number = it.id?.toString() ?: "",
                                            description = it.hazardDescription ?: "",
                                            isSelected = false
                                        )
                                    })
                                    viewState.setMatches(body.size)
                                    viewState.renderByState(
                                        HazardStatementSearchViewState.SearchLoaded(
                                            list = searchItems
                                        )
                                    )
                                } else {
                                    // A successful empty list is shown as an error state with the
                                    // empty-search message.
                                    val message =
                                        getString(R.string.workplaces_booking_search_empty)
                                    viewState.renderByState(
                                        HazardStatementSearchViewState.Error(message)
                                    )
                                }
                            }


                            else -> {
                                processError(response.error)
                            }
                        }
                    },
                    { e ->
                        viewState.showMessage(
                            e.localizedMessage
                                ?: getString(R.string.default_error_message)
                        )
                    }
                )
        )
    }

    private fun createRequest(searchString: String? = null): ApiResponse<List<HazardStatement>> =
        hazardStatementManager.getHazardStatementsForClosingBasedOn(
            hazardStatement.id?.toLong() ?: 0L,
            searchString
        )

    fun onItemClicked(item: HazardStatementSearchViewHolder.Model.HazardStatement) {
        var unSelected = -1
        var selected = -1
        // Example: rows 101 (selected) and 205, click 205: row 0 becomes unselected so unSelected
        // = 0, row 1 becomes selected so selected = 1 and selectedStatementId = 205. Clicking the
        // already selected row leaves unSelected at -1.
        searchItems.replaceAll { applicationItem ->
            when {
                applicationItem.number != item.number && applicationItem.isSelected -> {
                    unSelected = searchItems.indexOf(applicationItem)
                    applicationItem.copy(isSelected = false)
                }
                applicationItem.number == item.number -> {
                    selected = searchItems.indexOf(applicationItem)
                    // number was built from id.toString(), or is empty when there was no id.
                    selectedStatementId = item.number.toIntOrNull()
                    applicationItem.copy(isSelected = true)
                }

                else -> applicationItem
            }
        }
        viewState.renderByState(
            HazardStatementSearchViewState.SelectionChanged(
                list = searchItems,
                unSelected = unSelected,
                selected = selected
            )
        )
        // Skipped when no row matched the clicked number.
        if (selected >= 0) viewState.setStatementNumber(searchItems[selected].number)
    }

    fun onCloseBtnClicked(){
        router.exit()
        // Without a selection the callback receives 0.
        callback(selectedStatementId ?: 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a search still waiting in the handler so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }
}
