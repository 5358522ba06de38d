/*
 * Handles the filter screen's search. It waits 500 ms after the last keystroke before handing the
 * query to zniSearchManager, and it handles back navigation and clearing. The handler runs on the
 * main thread and holds at most one pending search, which onDestroy removes.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.zni.main_pager.ZniMainPagerFragment

@InjectViewState
class ZniFiltersPresenter : BasePresenter<ZniFiltersView>() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The last query sent to the search manager, used to skip repeats. If "abc" was sent and the
     * user types "abcd" then deletes back to "abc" within the delay, nothing runs.
     */
    private var lastQueryText: String = ""

    companion object {
        private const val HANDLER_DELAY = 500L
    }

    /**
     * Pending callbacks are removed so that no delayed search runs after the presenter is
     * destroyed.
     */
    override fun onDestroy() {
        zniSearchManager.clear()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun onCancelButtonClick() {
        router.backTo(ZniMainPagerFragment.screen)
    }

    fun onSearchQueryChanged(query: String) {

        viewState.setClearButtonInputVisibility(query.isNotEmpty())

        clearDisposables()
        // Debounce: only the last query typed within the delay is executed
        handler.removeCallbacksAndMessages(null)
        // The check runs when the delay ends, comparing the final query with the last one sent.
        handler.postDelayed({
            if(lastQueryText != query) {
                zniSearchManager.onSearchExecute(query)
                lastQueryText = query
            }
        }, HANDLER_DELAY)
    }

    fun onClearButtonClick() {
        viewState.clearSearchQuery()
        // Runs the empty search at once, with no delay, and leaves lastQueryText unchanged.
        zniSearchManager.onSearchExecute("")
    }
}
