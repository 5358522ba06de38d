/*
 * Runs a search screen: typed text goes into a shared SearchFeedRequest, a delayed main-thread
 * callback decides whether to search, and generateFeedSearchList picks which feedManager search to
 * call from currentTabType. initView should run before any search, because it sets currentTabType
 * from config.feedSearchScreenType. Results reach the view as list states: start, loading, empty
 * or loaded. Like, favorite and rubric-subscribe taps call feedManager and show any failure
 * through showMessage. The listener registered in init stays attached until onDestroy removes it.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.data_layer.enums.FeedSearchType
import com.teltenia.mcs.data_layer.enums.FeedTabType
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchBlog
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchCommunity
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchGroupTitle
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchPost
import com.teltenia.mcs.data_layer.request_body.RubricSubscribeRequest
import com.teltenia.mcs.data_layer.request_body.SearchCommunityRequest
import com.teltenia.mcs.data_layer.request_body.SearchFeedRequest
import com.teltenia.mcs.domain_layer.manager.feed_manager.PostPreviewChangeListener
import com.teltenia.mcs.extension.isTag
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.blog.blog_main.BlogMainFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment

@InjectViewState
open class RedesignFeedSearchPresenter(val config: FeedSearchConfig) : BaseFragmentPresenter<RedesignFeedSearchView>() {

    /**
     * Last query that started a load. It is compared with request.search to skip repeats, reset to
     * null when the text is cleared, and reused by swipe-to-refresh.
     */
    private var previousTextSearchData: String? = null
    /**
     * One request object is mutated by text changes, by the NEWS tag handling in
     * generateFeedSearchList and by refresh, so its fields always reflect the latest caller.
     */
    private val request = SearchFeedRequest()
    private val communityRequest = SearchCommunityRequest()
    /**
     * Bound to the main looper, so delayed search checks run on the UI thread; it carries no other
     * callbacks, so clearing it wholesale is enough.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays NEWS when the config's screen type matches none of the four explicit branches in
     * initView.
     */
    private var currentTabType = FeedTabType.NEWS

    companion object {
        private const val HANDLER_DELAY = 500L
    }

    /**
     * Kept in a field so the same instance that is added in init can be removed in onDestroy.
     */
    private val postPreviewChangeListener = object : PostPreviewChangeListener {
        override fun onPostPreviewChanged(preview: PostPreview) {
            this@RedesignFeedSearchPresenter.onPostPreviewChanged(preview)
        }

        override fun onSubscribeStateChanged(subscribedRubricIds: List<String>) {
            this@RedesignFeedSearchPresenter.onSubscribeStateChanged(subscribedRubricIds)
        }
    }

    init {
        feedManager.addPostPreviewChangeListener(postPreviewChangeListener)
    }

    /**
     * Empty hooks forwarded from the listener; subclasses override them to react to feed changes.
     */
    open fun onPostPreviewChanged(preview: PostPreview) { }

    open fun onSubscribeStateChanged(subscribedRubricIds: List<String>) { }

    fun initView() {
        viewState.updateCurrentSearch(config.searchRequest)
        viewState.updateList(FeedSearchListViewState.NewsStartState)

        val screenTitle: String
        val searchHint: String

        when (config.feedSearchScreenType) {
            FeedSearchScreenType.ALL -> {
                currentTabType = FeedTabType.ALL
                searchHint = getString(R.string.search_feed)
                screenTitle = getString(R.string.all)
            }
            FeedSearchScreenType.NEWS -> {
                currentTabType = FeedTabType.NEWS
                searchHint = getString(R.string.search_news)
                screenTitle = getString(R.string.news)
            }
            FeedSearchScreenType.COMMUNITY -> {
                // Community and blog screens hide the search-type scroll view; the other branches
                // leave it as it is.
                viewState.setSearchTypeScrollViewVisibility(false)
                currentTabType = FeedTabType.COMMUNITIES
                searchHint = getString(R.string.search_community)
                screenTitle = getString(R.string.community)
            }
            FeedSearchScreenType.BLOG -> {
                viewState.setSearchTypeScrollViewVisibility(false)
                currentTabType = FeedTabType.BLOGS
                searchHint = getString(R.string.search_blog)
                screenTitle = getString(R.string.blog)
            }
            else -> {
                screenTitle = getString(R.string.search)
                searchHint = getString(R.string.search)
            }
        }

        viewState.setEditTextSearchHint(searchHint)
        viewState.setScreenTitle(screenTitle)
    }

    fun onSearchTextChanged(text: String) {
        // The text is stored at once, but the search itself runs only after the delay.
        request.search = text
        onNewSearchRequest()
    }

    fun onClearSearchButtonClicked() {
        // Only resets the view's text; request.search is not touched here.
        viewState.updateCurrentSearch("")
    }

    fun onFeedSearchItemClicked(feedSearchModel: FeedSearchModel) {
        when (feedSearchModel.getFeedSearchType()) {
            FeedSearchType.POST -> {
                // The cast assumes the reported search type matches the subclass; a mismatch
                // throws ClassCastException.
                feedSearchModel as FeedSearchPost
                router.navigateToWithHide(PostDetailFragment.getScreen(feedSearchModel.post.postId, feedSearchModel.post.getPostType()))
            }
            FeedSearchType.BLOG -> {
                feedSearchModel as FeedSearchBlog
                // A blog without an author passes a null user id to the blog screen.
                router.navigateToWithHide(BlogMainFragment.getScreen(feedSearchModel.blog.author?.bitrixUserId))
            }
            FeedSearchType.COMMUNITY -> {
                feedSearchModel as FeedSearchCommunity
                router.navigateToWithHide(CommunityMainFragment.getScreen(feedSearchModel.community.communityId))
            }
            else -> {}
        }
    }

    fun onNewsLikeButtonClicked(postPreview: PostPreview) {
        val disposable = threadWrapper { feedManager.changeNewsIsLiked(postPreview) }.subscribe(
            { response ->
                if (!response.isSuccessful) {
                    response.error?.let { viewState.showMessage(it.displayMessage) }
                }
            },
            { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) }
        )
        addDisposable(disposable)
    }

    fun onFavoriteButtonClicked(postPreview: PostPreview) {
        val disposable = threadWrapper { feedManager.changePostIsFavorite(postPreview) }.subscribe({ response ->
            if (!response.isSuccessful) {
                response.error?.let { viewState.showMessage(it.displayMessage) }
            }
        }, { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) })
        addDisposable(disposable)
    }

    fun onRubricSubscribeClicked(postPreview: PostPreview) {
        // Captured before the call so the result can be compared with it; a null isRubric counts
        // as not subscribed.
        val oldSubscribeStatus = postPreview.isRubric ?: false

        val disposable = threadWrapper {
            // Asks for the opposite of the current state.
            feedManager.changeRubricIsSubscribe(postPreview.getPostType(), RubricSubscribeRequest(postPreview.rubric?.id, !(postPreview.isRubric ?: false)))
        }.subscribe({ response ->
            if (response.value != null) {
                // The response lists the rubrics subscribed after the change. For example, old
                // false with this rubric's id now in the list shows the subscribed snackbar; if
                // membership did not change, no snackbar appears.
                val newRubricIdsList = response.value.map { it.id }
                val newSubscribeStatus = newRubricIdsList.contains(postPreview.rubric?.id)
                val rubricName = postPreview.rubric?.name ?: ""

                when {
                    !oldSubscribeStatus && newSubscribeStatus -> {
                        viewState.showAccentSnackbar(getSubscribeMessage(true, rubricName), true)
                    }
                    oldSubscribeStatus && !newSubscribeStatus -> {
                        viewState.showAccentSnackbar(getSubscribeMessage(false, rubricName), true)
                    }
                }

            } else {
                response.error?.let { viewState.showMessage(it.displayMessage) }
            }
        }, { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) })
        addDisposable(disposable)
    }

    private fun getSubscribeMessage(isSubscribed: Boolean, rubricName: String): String {
        return if (isSubscribed) getString(R.string.rubric_subscribed, rubricName) else getString(R.string.rubric_unsubscribed, rubricName)
    }

    // Debounces search input: only the last text change within the delay triggers a search
    private fun onNewSearchRequest() {
        // Dropping every pending callback means typing "ab" then "abc" within 500 ms schedules
        // only the check for "abc".
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // An invalid but non-empty query does nothing; only an empty one resets the screen.
            if (request.isValid()) {
                if (previousTextSearchData != request.search) {
                    // Cancels in-flight loads so a slower, older result cannot overwrite the new
                    // one.
                    clearDisposables()
                    previousTextSearchData = request.search
                    request.fromDate = System.currentTimeMillis()
                    loadData()
                }
            } else if (request.search.isEmpty()) {
                clearDisposables()
                previousTextSearchData = null
                viewState.updateList(FeedSearchListViewState.NewsStartState)
            }
        }, HANDLER_DELAY)
    }

    /**
     * Called through threadWrapper from loadData; each feedManager call's value is read directly,
     * and a null value yields no items.
     */
    private fun generateFeedSearchList(): List<FeedSearchModel> {
        val feedSearchList = mutableListOf<FeedSearchModel>()
        when (currentTabType) {
            FeedTabType.ALL -> {
                // Builds grouped sections, each a title carrying its count followed by its items,
                // and skips empty groups. For example, 2 news, 0 blogs and 1 community give 5
                // entries: title, 2 posts, title, 1 community.
                val searchResponse = feedManager.searchAll(request).value
                if (searchResponse != null) {
                    if (searchResponse.newsList.isNotEmpty()) {
                        feedSearchList.add(FeedSearchGroupTitle(getString(R.string.news), searchResponse.newsList.size))
                        feedSearchList.addAll(searchResponse.newsList.map { FeedSearchPost(it) })
                    }
                    if (searchResponse.blogList.isNotEmpty()) {
                        feedSearchList.add(FeedSearchGroupTitle(getString(R.string.blog), searchResponse.blogList.size))
                        feedSearchList.addAll(searchResponse.blogList.map { FeedSearchBlog(it) })
                    }
                    if (searchResponse.communityList.isNotEmpty()) {
                        feedSearchList.add(FeedSearchGroupTitle(getString(R.string.communities), searchResponse.communityList.size))
                        feedSearchList.addAll(searchResponse.communityList.map { FeedSearchCommunity(it) })
                    }
                }
            }
            FeedTabType.NEWS -> {
                // When isTag is true, "#sale" becomes searchTag "sale" and request.search becomes
                // "". previousTextSearchData still holds "#sale", so refresh restores it.
                request.searchTag = if (request.search.isTag()) {
                    request.search.removePrefix("#").apply { request.search = "" }
                } else null

                feedSearchList.addAll(feedManager.searchNews(request).value?.map { FeedSearchPost(it) }.orEmpty())
            }
            FeedTabType.BLOGS -> {
                feedSearchList.addAll(feedManager.searchBlog(request).value?.map { FeedSearchBlog(it) }.orEmpty())
            }
            FeedTabType.COMMUNITIES -> {
                // Communities use a separate request, so the text and subject id are copied into
                // it on each search.
                communityRequest.filter.setSearchText(request.search)
                communityRequest.subjectId = config.communitySubject?.id
                feedSearchList.addAll(feedManager.loadSearchCommunities(communityRequest).value?.map { FeedSearchCommunity(it) }.orEmpty())
            }
            else -> {}
        }
        return feedSearchList
    }

    private fun loadData() {
        viewState.updateList(FeedSearchListViewState.LoadingState)
        val disposable = threadWrapper { generateFeedSearchList() }.subscribe({ loadList ->
            if (loadList.isEmpty()) {
                viewState.updateList(FeedSearchListViewState.NewsEmptyState)
            } else {
                viewState.updateList(FeedSearchListViewState.NewsLoadedState(loadList))
            }
        }, { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) })
        addDisposable(disposable)
    }

    open fun onSwipeToUpdateList() {
        // Reruns the last query without the delay or the repeat check. It restores search, which
        // the NEWS tag path may have blanked, and uses "" if nothing has been searched yet.
        request.fromDate = System.currentTimeMillis()
        request.search = previousTextSearchData.orEmpty()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending search check from firing after the presenter is destroyed.
        handler.removeCallbacksAndMessages(null)
        feedManager.removePostPreviewChangeListener(postPreviewChangeListener)
    }
}
