/*
 * Loads useful links in pages of REQUEST_ITEMS_LIMIT items through usefulLinksManager, wrapped by
 * threadWrapper, and keeps them in usefulLinks. The first page loads on first view attach, with a
 * full progress indicator and the error layout. Later pages come from onScrolledToLastItem, with
 * the footer progress and error text only. isLoading and lastResponseItemsCount gate those
 * requests, and a page shorter than the limit ends paging. Link clicks resolve to router
 * navigation or a browser Intent.
 */
package com.teltenia.mcs.presentation_layer.screen.useful_links

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class UsefulLinksPresenter : BaseFragmentPresenter<UsefulLinksView>() {

    /**
     * Set only for next-page requests. The first load does not touch it.
     */
    private var isLoading = false
    private var usefulLinks = mutableListOf<UsefulLinkModel>()
    /**
     * Size of the last page received. Its starting value 0 blocks paging until the first full page
     * arrives.
     */
    private var lastResponseItemsCount = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUsefulLinks()
    }

    private fun loadUsefulLinks() {
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)
        addDisposable(
            threadWrapper {
                usefulLinksManager.loadLinks(REQUEST_ITEMS_LIMIT)
            }.subscribe(
                {
                    viewState.setProgressVisibility(false)
                    if (it.isSuccessful && it.value != null) {
                        // The first page replaces the list instead of appending to it.
                        usefulLinks = it.value!!.toMutableList()
                        lastResponseItemsCount = usefulLinks.size
                        viewState.showLinks(usefulLinks)
                    } else {
                        viewState.setErrorVisibility(true)
                        viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                    }
                }, {
                    viewState.setProgressVisibility(false)
                    viewState.setErrorVisibility(true)
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    private fun updateUsefulLinks() {
        isLoading = true
        viewState.setPaginationLoadingVisibility(true)
        addDisposable(
            threadWrapper {
                // Passes the number of links already held, for example 10 after two full pages.
                usefulLinksManager.loadLinks(REQUEST_ITEMS_LIMIT, usefulLinks.size)
            }.subscribe(
                {
                    isLoading = false
                    viewState.setPaginationLoadingVisibility(false)
                    if (it.isSuccessful && it.value != null) {
                        // New links are appended, and the whole list is shown again.
                        usefulLinks.addAll(it.value!!.toMutableList())
                        // Counts only this page, so after pages of 5, 5 and 3 the value is 3 and
                        // paging stops.
                        lastResponseItemsCount = it.value!!.size
                        viewState.showLinks(usefulLinks)
                    } else {
                        // This path does not call setErrorVisibility and does not call showLinks,
                        // so the already loaded list is left unchanged.
                        viewState.setError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                    }
                }, {
                    // Clearing the flag on failure too lets a later scroll retry the same offset.
                    isLoading = false
                    viewState.setPaginationLoadingVisibility(false)
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * A deep link takes precedence over the browser. When the manager returns neither, the click
     * does nothing.
     */
    fun onUsefulLinkClick(url: String) {
        val deepLink = usefulLinksManager.getDeepLink(url)
        if (deepLink != null) {
            router.navigateTo(deepLink)
        } else {
            val intent = usefulLinksManager.getOpenBrowserIntent(url)
            if (intent != null) {
                viewState.openUrlBrowserIntent(intent)
            }
        }
    }

    fun onScrolledToLastItem() {
        // Both conditions must hold: no page request in flight, and the last page was full (5
        // items).
        if (!isLoading && lastResponseItemsCount == REQUEST_ITEMS_LIMIT) {
            updateUsefulLinks()
        }
    }

    companion object {
        private val TAG = UsefulLinksPresenter::class.simpleName
        private const val REQUEST_ITEMS_LIMIT = 5
    }

}
