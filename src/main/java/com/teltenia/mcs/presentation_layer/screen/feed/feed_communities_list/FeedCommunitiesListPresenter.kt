/*
 * Drives a feed screen that lists communities in one shared list, which `render` pushes to the
 * view after each change. With no search text, the list holds a two-entry menu, then the user's
 * subscribed communities sorted by member count. Text of at least two characters, settled for 500
 * ms, starts a search by community name (paged by page number) or by publication (paged by a date
 * cursor), chosen by `searchType`. Every loader checks and sets `isLoading`, so only one request
 * runs at a time. `loadFirstPage` resets both paging cursors before it picks a loader.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_communities_list

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.FeedErrorSeparator
import com.teltenia.mcs.data_layer.model.feed.FeedMenu
import com.teltenia.mcs.data_layer.model.feed.FeedMenuItem
import com.teltenia.mcs.data_layer.model.feed.FeedTitleSeparator
import com.teltenia.mcs.data_layer.request_body.InfoCommunityPostsRequest
import com.teltenia.mcs.data_layer.request_body.SearchCommunityRequest
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

@InjectViewState
class FeedCommunitiesListPresenter : FeedListPresenter<FeedCommunitiesListView>() {

    /**
     * Chooses whether `loadFirstPage` and `loadData` run the community-name search or the post
     * search.
     */
    enum class SearchType {
        BY_NAME,
        BY_PUBLICATION
    }

    companion object {
        private const val HANDLER_DELAY = 500L
        /**
         * Shorter text never reaches `searchText`, so the results of the last accepted search stay
         * on screen.
         */
        private const val SEARCH_TEXT_MIN_LENGTH = 2
    }

    private val handler = Handler(Looper.getMainLooper())
    private val searchCommunityRequest = SearchCommunityRequest()
    /**
     * Text of the last search that was run, so the same text settling again after the delay does
     * not reload.
     */
    private var previousTextSearchData: String? = null
    /**
     * Date cursor for post paging; 0 means the last page was empty and paging has stopped.
     */
    private var mFromDate: Long = System.currentTimeMillis()
    /**
     * Every loader returns early while this is true; both the success and the error callbacks
     * reset it.
     */
    private var isLoading: Boolean = false
    private var searchType = SearchType.BY_NAME
    private var searchText: String? = null

    init {
        viewState.setByNameCheckboxState(true)
        loadSubscriptionsFirstPage()
    }

    /**
     * The menu goes in first so that `loadSubscriptions` appends the title and communities below
     * it.
     */
    private fun loadSubscriptionsFirstPage() {
        if (isLoading) return

        viewState.setClearButtonVisibility(false)
        list.clear()
        list.add(generateMenu())
        viewState.render(FeedListViewState.NewsLoadedState(list))
        loadSubscriptions(true)
    }

    private fun loadSubscriptions(isScreenProgressBarVisible: Boolean = false) {
        if (isLoading) return
        isLoading = true
        if (isScreenProgressBarVisible) {
            viewState.render(FeedListViewState.LoadingState)
        }

        addDisposable(threadWrapper {
            feedManager.loadSubscriptionCommunities()
        }.subscribe({
            if (it.isSuccessful() && it.value != null) {
                // Largest communities come first, e.g. member counts 10, 250, 40 become 250, 40,
                // 10.
                val data: List<CommunityPreview> = it.value!!.sortedByDescending { news -> news.countMembers }
                list.add(FeedTitleSeparator(R.string.my_subscriptions))
                list.addAll(data)
                viewState.render(FeedListViewState.NewsLoadedState(list))
            } else {
                // A failed response adds an error row with a repeat action below the menu instead
                // of replacing the list.
                list.add(FeedErrorSeparator(R.string.err_by_loading_communities, R.string.repeat))
                viewState.render(FeedListViewState.NewsLoadedState(list))
            }
            isLoading = false
        }, { throwable ->
            isLoading = false
            val errorMessage: String = throwable.localizedMessage ?: getString(R.string.err_unknown)
            viewState.showMessage(errorMessage)
            list.add(FeedErrorSeparator(R.string.err_by_loading_communities, R.string.repeat))
            viewState.render(FeedListViewState.NewsLoadedState(list))
        }))
    }

    private fun loadCommunitiesFirstPage() {
        // A null page means paging already reached an empty page, so nothing loads until
        // `loadFirstPage` sets page back to 1.
        if (!isLoading && searchType == SearchType.BY_NAME && searchCommunityRequest.page != null) {
            list.clear()
            viewState.render(FeedListViewState.NewsLoadedState(list))
            loadCommunities(true)
        }
    }

    private fun loadCommunities(isScreenProgressBarVisible: Boolean = false) {
        if (isLoading) return
        // With no search text this does nothing, so scrolling to the end of the subscriptions list
        // loads no further page.
        if (searchType == SearchType.BY_NAME && searchText != null && searchCommunityRequest.page != null) {
            isLoading = true
            showLastCommunityProgress()
            searchCommunityRequest.filter.setSearchText(searchText!!)
            if (isScreenProgressBarVisible) {
                viewState.render(FeedListViewState.LoadingState)
            }

            addDisposable(threadWrapper {
                feedManager.loadSearchCommunities(searchCommunityRequest)
            }.subscribe({
                if (it.isSuccessful() && it.value != null) {
                    val data: List<CommunityPreview> = it.value!!.sortedByDescending { news -> news.countMembers }
                    hideLastCommunityProgress()
                    list.addAll(data)
                    // An empty page means there is nothing more to load
                    if (data.isNotEmpty()) {
                        // Example: page 1 returns items, so the next scroll requests page 2; an
                        // empty page sets null and ends paging.
                        searchCommunityRequest.page = (searchCommunityRequest.page ?: 0) + 1
                    } else {
                        searchCommunityRequest.page = null
                    }
                    viewState.render(FeedListViewState.NewsLoadedState(list))
                } else {
                    // A missing or empty server message falls back to the "no communities" text.
                    val errorMessage: String = it.error?.displayMessage?.ifEmpty {
                        getString(R.string.err_empty_communities)
                    } ?: getString(R.string.err_empty_communities)
                    viewState.render(FeedListViewState.NewsErrorState(errorMessage))
                }
                isLoading = false
            }, { throwable ->
                isLoading = false
                val errorMessage: String = throwable.localizedMessage ?: getString(R.string.err_unknown)
                viewState.showMessage(errorMessage)
                viewState.render(FeedListViewState.NewsErrorState(errorMessage))
            }))
        }
    }

    private fun loadPublicationsFirstPage() {
        // A cursor of 0 means paging is exhausted until `loadFirstPage` resets it to now.
        if (!isLoading && searchType == SearchType.BY_PUBLICATION && mFromDate != 0L) {
            list.clear()
            viewState.render(FeedListViewState.NewsLoadedState(list))
            loadPublications(true)
        }
    }

    private fun loadPublications(isScreenProgressBarVisible: Boolean = false) {
        if (isLoading || searchType != SearchType.BY_PUBLICATION || mFromDate == 0L || searchText.isNullOrEmpty()) return
        isLoading = true
        showLastPostProgress()
        if (isScreenProgressBarVisible) {
            viewState.render(FeedListViewState.LoadingState)
        }

        addDisposable(threadWrapper {
            val request = InfoCommunityPostsRequest()
            request.communityId = null
            request.fromDate = mFromDate
            request.filter.setSearchText(searchText)
            feedManager.loadCommunityPostPreviews(request)
        }.subscribe({
            if (it.isSuccessful() && it.value != null) {
                // Sorted newest first, so the last item is the oldest, e.g. dates 300, 100, 200
                // give a next cursor of 100.
                val data = it.value!!.sortedByDescending { news -> news.dateCreated }
                // The oldest loaded post is the start point of the next page
                mFromDate = data.lastOrNull()?.dateCreated ?: 0L
                hideLastPostProgress()
                list.addAll(data)
            }
            // This checks the whole list, so an empty later page keeps the earlier posts, and the
            // error state appears only when nothing has loaded.
            if (list.isEmpty()) {
                val errorMessage: String = it.error?.displayMessage?.ifEmpty {
                    getString(R.string.err_empty_posts)
                } ?: getString(R.string.err_empty_posts)
                viewState.render(FeedListViewState.NewsErrorState(errorMessage))
            } else {
                viewState.render(FeedListViewState.NewsLoadedState(list))
            }
            isLoading = false
        }, { throwable ->
            isLoading = false
            val errorMessage: String = throwable.localizedMessage ?: getString(R.string.err_unknown)
            viewState.showMessage(errorMessage)
            viewState.render(FeedListViewState.NewsErrorState(errorMessage))
        }))
    }

    /**
     * Clears the list and resets both cursors, so either search mode starts from its first page.
     */
    private fun loadFirstPage() {
        list.clear()
        searchCommunityRequest.page = 1
        mFromDate = System.currentTimeMillis()
        if (searchText.isNullOrEmpty()) {
            loadSubscriptionsFirstPage()
        } else if (searchType == SearchType.BY_NAME) {
            loadCommunitiesFirstPage()
        } else if (searchType == SearchType.BY_PUBLICATION) {
            loadPublicationsFirstPage()
        }
    }

    /**
     * Called on scroll to the end; each loader's own guards decide whether another page is
     * fetched.
     */
    private fun loadData() {
        when (searchType) {
            SearchType.BY_NAME -> loadCommunities()
            SearchType.BY_PUBLICATION -> loadPublications()
        }
    }

    override fun onErrorButtonInListClicked() {
        super.onErrorButtonInListClicked()
        // Shows the loading state after the base class has handled the retry tap.
        viewState.render(FeedListViewState.LoadingState)
    }

    override fun onScrolledToLastItem() {
        loadData()
    }

    override fun onSwipeToUpdateList() {
        loadFirstPage()
    }

    /**
     * Keeps the list in step with membership changes: a joined community is added or has its
     * counts and favorite flag updated in place, and a left one is removed by id.
     */
    override fun onCommunityPreviewChanged(preview: CommunityPreview) {
        super.onCommunityPreviewChanged(preview)
        if (true == preview.userIsMember) {
            val item = list.firstOrNull { it.getId() == preview.communityId }
            if (item == null) {
                // A community that is not yet listed is appended at the end, whatever the current
                // sort order.
                list.add(preview)
            } else if (item is CommunityPreview) {
                item.userIsMember = preview.userIsMember
                item.countMembers = preview.countMembers
                item.setFavorite(preview.isFavorite())
            }
        } else {
            list.removeAll { it.getId() == preview.communityId }
        }
        viewState.render(FeedListViewState.NewsLoadedState(list))
    }

    /**
     * Two fixed entries that sit at the head of the subscriptions list.
     */
    private fun generateMenu(): FeedMenu = FeedMenu(
        listOf(
            FeedMenuItem("communities_control",
                R.drawable.nlmk_ic_person_32, R.string.communities_control),
            FeedMenuItem("all_communities", R.drawable.nlmk_ic_colleagues_32, R.string.all_communities)
        )
    )

    fun onByNameCheckboxChecked(isChecked: Boolean) {
        // Unchecking "by name" selects the post search; only this checkbox's state is pushed to
        // the view.
        searchType = if (isChecked) SearchType.BY_NAME else SearchType.BY_PUBLICATION
        viewState.setByNameCheckboxState(isChecked)
        viewState.setClearButtonVisibility(!searchText.isNullOrEmpty())
        // Without search text the subscriptions list stays and nothing reloads.
        if (!searchText.isNullOrEmpty()) loadFirstPage()
    }

    fun onByPublicationCheckboxChecked(isChecked: Boolean) {
        // Mirrors `onByNameCheckboxChecked`: unchecking "by publication" switches back to the name
        // search.
        searchType = if (isChecked) SearchType.BY_PUBLICATION else SearchType.BY_NAME
        viewState.setByPublicationCheckboxState(isChecked)
        viewState.setClearButtonVisibility(!searchText.isNullOrEmpty())
        if (!searchText.isNullOrEmpty()) loadFirstPage()
    }

    fun onSearchTextChanged(text: String) {
        onNewSearchRequest(text)
        // The button stays visible while an accepted search is still applied, even if the field
        // now has fewer than two characters.
        viewState.setClearButtonVisibility(text.isNotEmpty() || !searchText.isNullOrEmpty())
    }

    // Debounces search input: only the last text typed within the delay is searched
    private fun onNewSearchRequest(text: String) {
        // Cancelling in-flight requests would leave `isLoading` stuck true, so it is reset here.
        clearDisposables()
        isLoading = false
        // Drops the pending search, so only the text that settles for `HANDLER_DELAY` is searched.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (text.length >= SEARCH_TEXT_MIN_LENGTH) {
                searchText = text
                isLoading = false
                // Example: typing "ab", then "abc", then back to "ab" within the delay runs
                // nothing new if "ab" was the last text searched.
                if (previousTextSearchData != text) {
                    previousTextSearchData = searchText
                    loadFirstPage()
                }
            }
        }, HANDLER_DELAY)
    }

    fun onClearSearchButtonClicked() {
        viewState.updateCurrentSearch("")
        searchText = null
        // Forgetting the previous text lets the same query run again after clearing.
        previousTextSearchData = null
        loadSubscriptionsFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending debounced searches so that none runs after the presenter is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
