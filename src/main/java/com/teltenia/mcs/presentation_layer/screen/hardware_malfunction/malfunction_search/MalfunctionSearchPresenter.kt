package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail.MalfunctionRequestDetailFragment
import com.teltenia.mcs.presentation_layer.state.SearchListViewState

@InjectViewState
class MalfunctionSearchPresenter : BaseFragmentPresenter<MalfunctionSearchView>() {
    /**
     * Runs before handler and previousTextSearch below are initialized, so it must not touch them.
     */
    init {
        viewState.updateList(SearchListViewState.StartState)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var previousTextSearch: String = ""

    fun onNewSearchRequest(searchText: String) {
        // Drops the pending debounce; a new query disposes the running search, so a slower older
        // result cannot overwrite it.
        handler.removeCallbacksAndMessages(null)
        // Debounce input: only the last text typed within the delay is searched
        handler.postDelayed(
            {
                // Text equal to the last handled query is ignored, so it triggers no reload and its
                // running search goes on.
                if (previousTextSearch != searchText) {
                    clearDisposables()
                    previousTextSearch = searchText
                    // Cleared input returns to the start state instead of searching for an empty
                    // string.
                    if (searchText.isEmpty()) {
                        viewState.updateList(SearchListViewState.StartState)
                    } else {
                        loadData(searchText)
                    }
                }
            },
            200L,
        )
    }

    private fun loadData(searchText: String) {
        viewState.updateList(SearchListViewState.LoadingState)

        val disposable =
            threadWrapper {
                hardwareMalfunctionManager.searchByMalfunctions(searchText)
            }.subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        viewState.updateList(SearchListViewState.LoadedState(response.value))
                    } else {
                        viewState.updateList(SearchListViewState.EmptyState)
                    }
                },
                {
                    viewState.updateList(SearchListViewState.EmptyState)
                    // On error, the empty-results view is shown along with the error text.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                },
            )

        addDisposable(disposable)
    }

    fun openRequestDetailScreen(requestId: String) {
        router.navigateTo(MalfunctionRequestDetailFragment.getScreen(requestId))
    }
}
