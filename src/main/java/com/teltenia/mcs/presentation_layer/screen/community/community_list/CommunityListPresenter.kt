/*
 * Loads a subject's communities page by page through feedManager.searchCommunities, reusing one
 * mutable SearchCommunityRequest. The request's page works as a cursor: each non-empty response
 * advances it, and an empty response sets it to null to mark the end. A search change or a swipe
 * refresh cancels running work, resets page to 1, clears the list and loads again; a search change
 * waits SEARCH_DELAY first. isLoading stops scroll-triggered loads from overlapping.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_list

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.request_body.SearchCommunityRequest
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchFragment

@InjectViewState
class CommunityListPresenter(
    val subject: CommunitySubject
) : FeedListPresenter<FeedListView>() {
    private var isLoading = false
    /**
     * The main-looper handler only delays search reloads, so they run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val request = SearchCommunityRequest().apply {
        subjectId = subject.id
    }

    /**
     * The title and the first page are requested as soon as the presenter is constructed.
     */
    init {
        viewState.setTitle(subject.name.orEmpty())
        loadData()
    }

    /**
     * Each keystroke cancels the pending delayed load and any running subscription and then
     * schedules a new one. Typing "abc" within 300 ms therefore sends one request, for "abc".
     * Meanwhile the list is cleared on screen at once.
     */
    fun onSearchStringChanged(search: String) {
        request.filter.setSearchText(search)
        request.page = 1
        list.clear()
        viewState.render(FeedListViewState.NewsLoadedState(emptyList()))
        clearDisposables()
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ loadData() }, SEARCH_DELAY)
    }

    override fun onScrolledToLastItem() {
        super.onScrolledToLastItem()
        // A null page means the last response was empty, so there is nothing more to fetch.
        if (!isLoading && request.page != null)
            loadData()
    }

    fun onSearchButtonClicked() {
        router.navigateTo(
            FeedSearchFragment.getScreen(
                FeedSearchConfig(
                    FeedSearchScreenType.COMMUNITY,
                    subject
                )
            )
        )
    }

    override fun onSwipeToUpdateList() {
        super.onSwipeToUpdateList()
        clearDisposables()
        request.page = 1
        list.clear()
        viewState.render(FeedListViewState.NewsLoadedState(emptyList()))
        loadData()
    }

    /**
     * The matching list item is updated in place by id. The whole list is re-rendered even if no
     * item matches.
     */
    override fun onCommunityPreviewChanged(preview: CommunityPreview) {
        super.onCommunityPreviewChanged(preview)
        (list.find { it.getId() == preview.communityId } as? CommunityPreview)?.run {
            userIsMember = preview.userIsMember
            countMembers = preview.countMembers
            setFavorite(preview.isFavorite())
        }
        viewState.render(FeedListViewState.NewsLoadedState(list))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a search reload that is still waiting, so it cannot run after the presenter is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun loadData() {
        // Sets isProgress on the current last item for the duration of the request; each outcome
        // clears it on the item that is last at that moment.
        viewState.render(FeedListViewState.LoadingState)
        isLoading = true
        (list.lastOrNull() as CommunityPreview?)?.isProgress = true
        addDisposable(
            threadWrapper {
                feedManager.searchCommunities(request)
            }.subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    // Sorting applies only within this page. For example, a page with 5, 40 and 12
                    // members becomes 40, 12, 5, and is then appended after earlier pages.
                    val result = response.value!!.sortedByDescending { it.countMembers }
                    // A page value of 1 becomes 2 after a non-empty response; a null page becomes
                    // 1.
                    request.page = if (response.value!!.isNotEmpty()) (request.page ?: 0) + 1 else null
                    (list.lastOrNull() as CommunityPreview?)?.isProgress = false
                    list.addAll(result)
                    // The empty-communities error shows only when the whole list is empty, not
                    // when only the latest page is empty.
                    if (list.isEmpty()) {
                        viewState.render(FeedListViewState.NewsErrorState(getString(R.string.err_empty_communities)))
                    } else {
                        viewState.render(FeedListViewState.NewsLoadedState(list))
                    }
                } else {
                    (list.lastOrNull() as CommunityPreview?)?.isProgress = false
                    // The server's displayMessage is used only if it is non-empty; otherwise
                    // err_unknown is shown.
                    viewState.render(
                        FeedListViewState.NewsErrorState(
                            response.error?.displayMessage?.takeIf {
                                it.isNotEmpty()
                            } ?: getString(R.string.err_unknown)
                        )
                    )
                }
                isLoading = false
            }, {
                (list.lastOrNull() as CommunityPreview?)?.isProgress = false
                // Errors thrown by the stream reset the same flags. The page is not advanced, so
                // the next scroll retries the same page.
                isLoading = false
                viewState.render(
                    FeedListViewState.NewsErrorState(
                        it.localizedMessage ?: getString(
                            R.string.err_unknown
                        )
                    )
                )
            })
        )
    }

    companion object {
        /**
         * Delay in milliseconds between the last search keystroke and the reload.
         */
        private const val SEARCH_DELAY = 300L
    }
}
