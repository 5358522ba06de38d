/*
 * Runs a feed search screen: the config picks the hint and, for blog or community screens, a fixed
 * tab, and text changes are debounced before loadData rebuilds the result list and pushes it to
 * the view. The mutable fields request, communityRequest and currentTabType are set by the view
 * callbacks and read inside generateFeedSearchList, which loadData runs through threadWrapper.
 * Without a valid query, the feed screen shows recent requests. With a valid query, the query is
 * saved and the current tab's search call fills the list. The init block must call initView before
 * loadData, because initView may change the tab that the first load reads.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.data_layer.enums.FeedSearchType
import com.teltenia.mcs.data_layer.enums.FeedTabType
import com.teltenia.mcs.data_layer.entity.FeedSearchRequest
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchBlog
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchCommunity
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchGroupTitle
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchMainTitle
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchPost
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchRecentRequest
import com.teltenia.mcs.data_layer.request_body.SearchCommunityRequest
import com.teltenia.mcs.data_layer.request_body.SearchFeedRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.blog.blog_main.BlogMainFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import java.util.Locale

@InjectViewState
class FeedSearchPresenter(val config: FeedSearchConfig) : BaseFragmentPresenter<FeedSearchView>() {

    companion object {
        private const val HANDLER_DELAY = 500L
        private const val SAVED_REQUESTS_ID = "saved_requests"
    }

    /**
     * Holds the current search text and is reused for every load; it is changed only through
     * onSearchTextChanged.
     */
    private val request = SearchFeedRequest()
    /**
     * Used only for the COMMUNITIES tab, where it is refilled from request.search and the config
     * subject on each load.
     */
    private val communityRequest = SearchCommunityRequest()
    /**
     * Main-looper handler for the debounced load; its pending callbacks are removed on each new
     * keystroke and in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts as ALL, and is replaced by initView on blog and community screens and by
     * onTabTypeChanged.
     */
    private var currentTabType = FeedTabType.ALL

    init {
        initView()
        loadData()
    }

    fun initView() {
        // On a BLOG screen, for example, the tab strip is hidden and the tab is fixed to BLOGS, so
        // every load calls searchBlog.
        val hint = when (config.feedSearchScreenType) {
            FeedSearchScreenType.FEED -> getString(R.string.search_feed)
            FeedSearchScreenType.BLOG -> {
                viewState.setSearchTypeScrollViewVisibility(false)
                currentTabType = FeedTabType.BLOGS
                getString(R.string.search_blog)
            }
            FeedSearchScreenType.COMMUNITY -> {
                viewState.setSearchTypeScrollViewVisibility(false)
                currentTabType = FeedTabType.COMMUNITIES
                getString(R.string.search_community)
            }
            else -> getString(R.string.search)
        }
        viewState.setEditTextSearchHint(hint)
    }

    fun onSearchTextChanged(text: String) {
        request.search = text
        onNewSearchRequest()
    }

    fun onClearSearchButtonClicked() {
        // Only resets the text shown in the view; request.search is not changed here.
        viewState.updateCurrentSearch("")
    }

    fun onCancelButtonClicked() {
        router.exit()
    }

    fun onTabTypeChanged(tabType: FeedTabType) {
        currentTabType = tabType
        // Cancels loads still running for the old tab so their results cannot overwrite the new
        // tab's list. A pending debounced load is kept and will read the new tab.
        clearDisposables()
        loadData()
    }

    fun onFeedSearchItemClicked(feedSearchModel: FeedSearchModel) {
        // Each branch casts to the subclass that matches the reported type, so a model whose type
        // and class disagree throws ClassCastException. The blog branch passes the author's
        // bitrixUserId, which may be null.
        when (feedSearchModel.getFeedSearchType()) {
            FeedSearchType.RECENT_REQUEST -> showRecentRequest(feedSearchModel as FeedSearchRecentRequest)
            FeedSearchType.BLOG -> router.navigateTo(BlogMainFragment.getScreen((feedSearchModel as FeedSearchBlog).blog.author?.bitrixUserId))
            FeedSearchType.COMMUNITY -> router.navigateTo(CommunityMainFragment.getScreen((feedSearchModel as FeedSearchCommunity).community.communityId))
            FeedSearchType.POST -> {
                val post = (feedSearchModel as FeedSearchPost).post
                router.navigateTo(PostDetailFragment.getScreen(post.postId, post.getPostType()))
            }
            else -> Unit
        }
    }

    fun onMainTitleButtonClicked(mainTitle: FeedSearchMainTitle) {
        when (mainTitle.id) {
            // Only the recent-requests header has a button action; clicks on headers with other
            // ids do nothing.
            SAVED_REQUESTS_ID -> deleteRecentRequests()
        }
    }

    // Debounces typing: the search runs only after input pauses for HANDLER_DELAY ms
    private fun onNewSearchRequest() {
        // Cancels any load already running for older text.
        clearDisposables()
        // Drops the earlier pending load, so typing "a" then "b" within 500 ms gives one load, 500
        // ms after "b".
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ loadData() }, HANDLER_DELAY)
    }

    private fun generateFeedSearchList(): List<FeedSearchModel> {
        val feedSearchList = mutableListOf<FeedSearchModel>()
        if (!request.isValid()) {
            // Without a valid query the feed screen lists the recent requests instead of results
            if (config.feedSearchScreenType == FeedSearchScreenType.FEED) {
                // Saved requests are stored and read per tab type.
                val recentRequestsList = feedManager.getSavedSearchRequests(currentTabType)
                if (recentRequestsList.isNotEmpty()) {
                    // This header carries SAVED_REQUESTS_ID, so its clear button reaches
                    // deleteRecentRequests through onMainTitleButtonClicked.
                    feedSearchList.add(FeedSearchMainTitle(SAVED_REQUESTS_ID, getString(R.string.recent_requests), getString(R.string.clear), null))
                    feedSearchList.addAll(recentRequestsList.map { FeedSearchRecentRequest(it.text) })
                }
            }
        } else {
            // Each valid load saves the query trimmed and lowercased under the current tab, for
            // example " Cats " is saved as "cats".
            feedManager.addSavedSearchRequest(
                    FeedSearchRequest.create(request.search.trim().lowercase(Locale.getDefault()), currentTabType)
            )
            when (currentTabType) {
                FeedTabType.ALL -> {
                    val response = feedManager.searchAll(request).value
                    // A null response leaves the list empty, with no header.
                    response?.let {
                        if (!it.blogList.isNullOrEmpty()) {
                            feedSearchList.add(FeedSearchGroupTitle(getString(R.string.blog), it.blogList.size))
                            feedSearchList.addAll(it.blogList.map { FeedSearchBlog(it) })
                        }
                        if (!it.communityList.isNullOrEmpty()) {
                            feedSearchList.add(FeedSearchGroupTitle(getString(R.string.communities), it.communityList.size))
                            feedSearchList.addAll(it.communityList.map { FeedSearchCommunity(it) })
                        }
                        // The list is empty only when both the blog and community lists are empty;
                        // a results header with count 0 is then shown.
                        if (feedSearchList.isNullOrEmpty()) {
                            feedSearchList.add(FeedSearchMainTitle("feed_title", getString(R.string.results), null, 0))
                        }
                    }
                }
                FeedTabType.NEWS -> {
                    val postList = feedManager.searchNews(request).value ?: listOf()
                    // NEWS, BLOGS and COMMUNITIES always start with a results header carrying the
                    // count, and a null value counts as an empty list with count 0.
                    feedSearchList.add(FeedSearchMainTitle("news_title", getString(R.string.results), null, postList.size))
                    if (!postList.isNullOrEmpty()) {
                        feedSearchList.addAll(postList.map { FeedSearchPost(it) })
                    }
                }
                FeedTabType.BLOGS -> {
                    val blogList = feedManager.searchBlog(request).value ?: listOf()
                    feedSearchList.add(FeedSearchMainTitle("blogs_title", getString(R.string.results), null, blogList.size))
                    if (!blogList.isNullOrEmpty()) {
                        feedSearchList.addAll(blogList.map { FeedSearchBlog(it) })
                    }
                }
                FeedTabType.COMMUNITIES -> {
                    communityRequest.filter.setSearchText(request.search)
                    // The subject id comes from the config and may be null.
                    communityRequest.subjectId = config.communitySubject?.id
                    val communityList = feedManager.loadSearchCommunities(communityRequest).value ?: listOf()
                    feedSearchList.add(FeedSearchMainTitle("communities_title", getString(R.string.results), null, communityList.size))
                    if (!communityList.isNullOrEmpty()) {
                        feedSearchList.addAll(communityList.map { FeedSearchCommunity(it) })
                    }
                }
                else -> Unit
            }
        }
        return feedSearchList
    }

    private fun showRecentRequest(request: FeedSearchRecentRequest) {
        // A null title becomes an empty search field. The progress shown here is hidden only by
        // loadData's callbacks.
        viewState.updateCurrentSearch(request.title ?: "")
        viewState.setProgressVisibility(true)
    }

    private fun deleteRecentRequests() {
        // Clears saved requests for the current tab only, then reloads so the recent-requests
        // block disappears. The subscription is tracked, so a tab change or a new keystroke
        // cancels it.
        addDisposable(threadWrapper { feedManager.clearSavedSearchRequest(currentTabType) }
            .subscribe(
                { loadData() },
                {
                    // When the error has no localized message, the generic err_unknown text is
                    // shown instead.
                    it.localizedMessage?.let { viewState.showMessage(it) }
                        ?: viewState.showMessage(getString(R.string.err_unknown))
                })
        )
    }

    private fun loadData() {
        // The subscription is added to the disposables so clearDisposables can cancel it. Both the
        // success and the error path hide the progress indicator.
        addDisposable(threadWrapper {
            generateFeedSearchList()
        }.subscribe(
                {
                    viewState.updateList(it)
                    viewState.setProgressVisibility(false)
                },
                {
                    it.localizedMessage?.let { viewState.showMessage(it) }
                            ?: viewState.showMessage(getString(R.string.err_unknown))
                    viewState.setProgressVisibility(false)
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending debounced load so it does not run after the presenter is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

}
