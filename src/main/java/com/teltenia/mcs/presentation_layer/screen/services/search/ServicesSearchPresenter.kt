/*
 * Runs service searches for the search screen and drives its view. Each search clears the list,
 * bumps a request counter and, for non-empty text, shows progress and queries servicesManager.
 * Results and errors are applied only if no newer search has started since, which keeps a slow old
 * response from overwriting a newer one.
 */
package com.teltenia.mcs.presentation_layer.screen.services.search

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.services.base.ServicesBasePresenter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

@InjectViewState
class ServicesSearchPresenter : ServicesBasePresenter<ServicesSearchView>() {
    /**
     * Example: a search for "ab" gets id 1, then "abc" gets id 2; when the "ab" response arrives
     * late, 1 != 2, so it is ignored.
     */
    private var searchRequestId = 0

    /**
     * Поиск сервисов по введенному поисковому запросу.
     *
     * @param text : строка поиска
     */
    fun onSearchTextChanged(text: String) {
        searchServices(text)
    }

    fun onCancelClicked() {
        router.exit()
    }

    /**
     * @param text : строка поиска
     */
    private fun searchServices(text: String) {
        // Incremented even for empty text, so clearing the field also makes any request still
        // running be ignored.
        searchRequestId++
        viewState.updateList(listOf()) // очистка списка
        if (text.isEmpty()) {
            viewState.showDefaultScreenMessage()
            viewState.setProgressVisibility(false)
            return
        }

        viewState.setProgressVisibility(true)
        viewState.hideMessage()

        val requestId = searchRequestId
        val disposable = threadWrapper {
            servicesManager.searchServices(text)
        }
            .subscribe({ response ->
                if (requestId != searchRequestId) return@subscribe
                when {
                    // Success needs both a successful response and a non-null value; otherwise the
                    // response's error message is shown, which may be null if there is no error.
                    response.isSuccessful && response.value != null -> {
                        onServiceListReceived(response.value)
                        viewState.setProgressVisibility(false)
                    }

                    else -> {
                        viewState.showMessage(response.error?.getHandledMessage())
                        viewState.setProgressVisibility(false)
                    }
                }
                viewState.setProgressVisibility(false)
            }, { error ->
                if (requestId != searchRequestId) return@subscribe
                Log.e("searchServices", "Error searching services: ${error.localizedMessage}")
                viewState.showMessage(
                    error.localizedMessage ?: getString(R.string.default_error_message)
                )
                viewState.setProgressVisibility(false)
            })
        // Handed to the base presenter so the subscription is tracked with its others.
        addDisposable(disposable)
    }

    private fun onServiceListReceived(adapterItemsList: List<ServicesListAdapterModel>) {
        // Keeps a mutable copy in the inherited adapterItemsList.
        this.adapterItemsList = adapterItemsList.toMutableList()
        // An empty result shows the no-results message; the view still gets the empty list.
        if (adapterItemsList.isEmpty()) {
            viewState.showSearchNoResultsMessage()
        }
        viewState.updateList(adapterItemsList)
    }
}
