/*
 * Keeps the selected filter items in a mutable list that it owns. On construction it reports the
 * selection count and loads the company-news filters from feedManager, switching the progress and
 * error views around the result. Check changes replace the whole selection. The selection button
 * closes the screen and passes that same list to the listener.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_company_news

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.FeedFilterItemsListener

@InjectViewState
class FeedFilterCompanyPresenter(private val items: MutableList<FilterItem>,
                                 private val listener: FeedFilterItemsListener?) :
    BaseFragmentPresenter<FeedFilterCompanyNews>() {

    /**
     * This runs in the constructor, so with 2 preselected items the count 2 is sent before loading
     * starts.
     */
    init {
        viewState.updateSelectedItemsCount(items.size)
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        addDisposable(threadWrapper {
            feedManager.loadFilterCompanyNews()
        }.subscribe({
            viewState.setErrorVisibility(false)
            viewState.setProgressVisibility(false)
            val value = it.value
            // A successful result with a null value counts as an error.
            if (it.isSuccessful && value != null) {
                viewState.updateList(value, items)
            } else {
                viewState.setErrorVisibility(true)
            }
        }, {
            viewState.setProgressVisibility(false)
            viewState.setErrorVisibility(true)
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
        }))
    }

    fun onCheckedListChanged(checkedList: List<FilterItem>) {
        items.clear()
        items.addAll(checkedList)
        viewState.updateSelectedItemsCount(items.size)
    }

    fun onSelectedFilterItemsButtonClicked() {
        // The listener receives the presenter's own items list, not a copy.
        router.exit()
        listener?.onItemsSelected(items)
    }
}
