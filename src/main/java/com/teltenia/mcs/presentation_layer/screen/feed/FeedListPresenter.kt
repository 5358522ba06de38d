/*
 * Base presenter for feed list screens that keeps a mutable list of feed items in step with
 * preview changes pushed by feedManager, routes clicks on items to detail screens, and runs like,
 * favorite and rubric-subscribe actions. Listeners registered in init and removed in onDestroy
 * forward manager events to open methods, so subclasses can override the reaction. The post and
 * subscription handlers edit entries of list in place and then render NewsLoadedState(list).
 * Actions run inside threadWrapper, their subscriptions are handed to addDisposable, and failures
 * become view messages that fall back to err_unknown.
 */
package com.teltenia.mcs.presentation_layer.screen.feed

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.data_layer.enums.FeedType
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.request_body.RubricSubscribeRequest
import com.teltenia.mcs.domain_layer.manager.feed_manager.BlogPreviewChangeListener
import com.teltenia.mcs.domain_layer.manager.feed_manager.CommunityPreviewChangeListener
import com.teltenia.mcs.domain_layer.manager.feed_manager.PostPreviewChangeListener
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.blog.blog_all_list.BlogAllListFragment
import com.teltenia.mcs.presentation_layer.screen.blog.blog_main.BlogMainFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_management.CommunityManagementFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list.CommunitySubjectsListFragment
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState.NewsLoadedState
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing.RedesignFeedSearchFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment

/**
 * Презентер базового экрана списка записей ленты, в т.ч. сообщества, новости и блоги
 */
abstract class FeedListPresenter<View : FeedListView> : BaseFragmentPresenter<View>() {
    /**
     * The one list that every render here passes to the view. The handlers below edit its items in
     * place rather than replace them. It is protected, and nothing in this class adds, removes or
     * clears items.
     */
    protected val list = mutableListOf<FeedModel>()

    /**
     * Forwards through this@FeedListPresenter to the open methods below, so a subclass override
     * gets the manager's events.
     */
    private val postPreviewChangeListener = object : PostPreviewChangeListener {
        override fun onPostPreviewChanged(preview: PostPreview) {
            this@FeedListPresenter.onPostPreviewChanged(preview)
        }

        override fun onSubscribeStateChanged(subscribedRubricIds: List<String>) {
            this@FeedListPresenter.onSubscribeStateChanged(subscribedRubricIds)
        }
    }

    /**
     * Same forwarding for community and blog previews. Their default handlers are empty, so only
     * subclasses react to these.
     */
    private val communityPreviewChangeListener = object : CommunityPreviewChangeListener {
        override fun onCommunityPreviewChanged(communityPreview: CommunityPreview) {
            this@FeedListPresenter.onCommunityPreviewChanged(communityPreview)
        }
    }

    private val blogPreviewChangeListener = object : BlogPreviewChangeListener {
        override fun onBlogPreviewChanged(blogPreview: BlogPreview) {
            this@FeedListPresenter.onBlogPreviewChanged(blogPreview)
        }
    }

    /**
     * Registers in the constructor, so feedManager must already be usable while the base class is
     * being built, and events can arrive from then on.
     */
    init {
        feedManager.addPostPreviewChangeListener(postPreviewChangeListener)
        feedManager.addCommunityPreviewChangeListener(communityPreviewChangeListener)
        feedManager.addBlogPreviewChangeListener(blogPreviewChangeListener)
    }

    /**
     * Removes the same listener instances that init added. Without this, events after destruction
     * would still reach the handlers and render to the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        feedManager.removePostPreviewChangeListener(postPreviewChangeListener)
        feedManager.removeCommunityPreviewChangeListener(communityPreviewChangeListener)
        feedManager.removeBlogPreviewChangeListener(blogPreviewChangeListener)
    }

    /**
     * Empty hooks for subclasses. onErrorButtonInListClicked is also reached from a click on an
     * ERROR_SEPARATOR row.
     */
    open fun onSwipeToUpdateList() {}

    open fun onScrolledToLastItem() {}

    open fun onErrorButtonInListClicked() {}


    open fun onCommunityPreviewChanged(preview: CommunityPreview) {}

    open fun onBlogPreviewChanged(preview: BlogPreview) {}

    /**
     * The first matching branch wins. The casts rely on the item's type flag matching its concrete
     * class, and a mismatch throws ClassCastException. Types that match no branch do nothing.
     */
    open fun onFeedModelClicked(feedModel: FeedModel) {
        when {
            feedModel.getType().isPost() -> {
                router.navigateTo(
                    PostDetailFragment.getScreen(
                        (feedModel as PostPreview).getId(),
                        feedModel.getPostType()
                    )
                )
            }
            feedModel.getType().isBlog() -> {
                // If the blog has no author, a null user id is passed to the blog screen.
                router.navigateToWithHide(BlogMainFragment.getScreen((feedModel as BlogPreview).author?.bitrixUserId))
            }
            feedModel.getType().isCommunity() -> {
                router.navigateToWithHide(
                    CommunityMainFragment.getScreen(
                        (feedModel as CommunityPreview).communityId
                    )
                )
            }
            // Menu rows are told apart by their string id. An id not listed here does nothing.
            feedModel.getType() == FeedType.MENU_ITEM -> {
                when (feedModel.getId()) {
                    // these menu items open no screen
                    "all_posts", "favorite_blog", "favorite_communities" -> {
                    }
                    "all_blog" -> {
                        router.navigateToWithHide(BlogAllListFragment.screen)
                    }
                    "all_communities" -> {
                        router.navigateToWithHide(CommunitySubjectsListFragment.getScreen())
                    }
                    "communities_control" -> {
                        router.navigateToWithHide(CommunityManagementFragment.getScreen())
                    }
                }
            }
            feedModel.getType() == FeedType.ERROR_SEPARATOR -> onErrorButtonInListClicked()
        }
    }

    /**
     * Chooses the subscribed or unsubscribed template and formats rubricName into it.
     */
    private fun getSubscribeMessage(isSubscribed: Boolean, rubricName: String): String {
        return getString(
            if (isSubscribed) R.string.rubric_subscribed
            else R.string.rubric_unsubscribed,
            rubricName
        )
    }

    /**
     * The like toggle runs through feedManager inside threadWrapper. A successful result shows
     * nothing here. A failed result shows the error's displayMessage, or err_unknown if there is
     * no error, and a thrown exception shows its localizedMessage.
     */
    fun onNewsLikeButtonClicked(postPreview: PostPreview) {
        addDisposable(
            this.threadWrapper {
                feedManager.changeNewsIsLiked(postPreview)
            }.subscribe(
                { result ->
                    if (!result.isSuccessful()) {
                        if (result.getError() != null)
                            getViewState().showMessage(
                                result.getError()!!.displayMessage
                            )
                        else getViewState().showMessage(getString(R.string.err_unknown))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * Same flow as the like toggle, for the favorite flag.
     */
    fun onFavoriteButtonClicked(postPreview: PostPreview) {
        addDisposable(
            this.threadWrapper {
                feedManager.changePostIsFavorite(postPreview)
            }.subscribe(
                { result ->
                    if (!result.isSuccessful()) {
                        if (result.getError() != null)
                            viewState.showMessage(
                                result.getError()!!.displayMessage
                            )
                        else viewState.showMessage(
                            getString(R.string.err_unknown)
                        )
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    fun onRubricSubscribeClicked(postPreview: PostPreview) {
        // A null isRubric counts as not subscribed. For example, null gives isSubscribed false, so
        // the request is sent with true, meaning subscribe.
        val isSubscribed = postPreview.isRubric ?: false
        addDisposable(
            this.threadWrapper {
                feedManager.changeRubricIsSubscribe(
                    postPreview.getPostType(),
                    RubricSubscribeRequest(
                        postPreview.rubric?.id,
                        !isSubscribed
                    )
                )
            }.subscribe(
                {
                    // The returned rubrics are treated as the full set the user is subscribed to
                    // after the change. If there is no value, only the error's message is shown,
                    // when one exists, and the list is left as it is.
                    if (it.getValue() != null) {
                        val subscribedIds = it.getValue()!!.map { rubric -> rubric.id }

                        val newIsSubscribed = subscribedIds.contains(postPreview.rubric?.id)

                        // A snackbar appears only when the state really flipped. For example,
                        // false before with the id now present gives the subscribed text. If the
                        // old and new states are equal, no snackbar appears, but the list is still
                        // updated.
                        if (!isSubscribed && newIsSubscribed)
                            viewState.showAccentSnackbar(
                                getSubscribeMessage(true, postPreview.rubric?.name ?: ""),
                                true
                            )
                        else if (isSubscribed && !newIsSubscribed)
                            viewState.showAccentSnackbar(
                                getSubscribeMessage(false, postPreview.rubric?.name ?: ""),
                                true
                            )

                        // Recomputes isRubric for every post and for its nested data. A post with
                        // no rubric id ends up false here, while onSubscribeStateChanged leaves
                        // such posts unchanged.
                        list.forEach { feedModel ->
                            if (feedModel is PostPreview) {
                                feedModel.isRubric =
                                    subscribedIds.contains(
                                        feedModel.rubric?.id
                                    )
                                feedModel.data
                                    ?.isRubric =
                                        subscribedIds.contains(
                                            feedModel.data?.rubric?.id
                                        )
                            }
                        }
                        viewState.render(NewsLoadedState(list))
                    } else it.getError()?.let { error -> getViewState().showMessage(error.displayMessage) }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * A tag opens the news search with the tag as the query and null as the second config
     * argument.
     */
    fun onTagClicked(tag: String) {
        router.navigateToWithHide(
            RedesignFeedSearchFragment.getScreen(
                FeedSearchConfig(
                    FeedSearchScreenType.NEWS,
                    null,
                    tag
                )
            )
        )
    }

    /**
     * Only post items react. The detail screen opens at the first comment's id, or with a null
     * commentId when there is no first comment.
     */
    fun onPostLastCommentClick(feedModel: FeedModel) {
        if (feedModel.getType().isPost()) {
            val preview = feedModel as PostPreview
            router.navigateTo(
                PostDetailFragment.getScreen(
                    preview.getId(),
                    preview.getPostType(),
                    commentId = preview.firstComment?.id
                )
            )
        }
    }

    /**
     * Marks only the last item, and only if it is a PostPreview, then renders so the indicator
     * appears.
     */
    open fun showLastPostProgress() {
        getLastPostItem()?.isProgress = true
        viewState.render(NewsLoadedState(list))
    }

    /**
     * Does not render, so the cleared flag shows only at the next render by the caller or a
     * handler.
     */
    open fun hideLastPostProgress() {
        getLastPostItem()?.isProgress = false
    }

    /**
     * The safe cast returns null when the list is empty or its last item is not a post. The show
     * and hide methods then do nothing to any item, although show still renders.
     */
    open fun getLastPostItem(): PostPreview? {
        return list.lastOrNull() as? PostPreview
    }

    /**
     * Blog version of the last-item progress pair. Show renders and hide does not.
     */
    open fun showLastBlogProgress() {
        getLastBlogItem()?.isProgress = true
        viewState.render(NewsLoadedState(list))
    }

    open fun hideLastBlogProgress() {
        getLastBlogItem()?.isProgress = false
    }

    private fun getLastBlogItem(): BlogPreview? {
        return list.lastOrNull() as? BlogPreview
    }

    /**
     * Community version of the same pair, with the same render behaviour.
     */
    open fun showLastCommunityProgress() {
        getLastCommunityItem()?.isProgress = true
        viewState.render(NewsLoadedState(list))
    }

    open fun hideLastCommunityProgress() {
        getLastCommunityItem()?.isProgress = false
    }

    private fun getLastCommunityItem(): CommunityPreview? {
        return list.lastOrNull() as? CommunityPreview
    }

    /**
     * Matches the first item with the same id and copies only the like, view, comment and favorite
     * fields into it. It renders even when no item matches or the match is not a post.
     */
    open fun onPostPreviewChanged(preview: PostPreview) {
        list.firstOrNull { it.getId() == preview.getId() }?.also { feedModel ->
            if (feedModel is PostPreview) {
                feedModel.isLiked = preview.isLiked
                feedModel.countLikes = preview.countLikes
                feedModel.countViews = preview.countViews
                feedModel.countComments = preview.countComments
                feedModel.isFavorite = preview.isFavorite
            }
        }
        viewState.render(NewsLoadedState(list))
    }

    /**
     * Posts whose rubric id is null keep their current isRubric, and the same goes for the nested
     * data. It always renders afterwards.
     */
    open fun onSubscribeStateChanged(subscribedRubricIds: List<String>) {
        list.forEach { feedModel ->
            if (feedModel is PostPreview) {
                feedModel.rubric?.id?.let {
                    feedModel.isRubric = subscribedRubricIds.contains(it)
                }
                feedModel.data?.rubric?.id?.let {
                    feedModel.data?.isRubric = subscribedRubricIds.contains(it)
                }
            }
        }
        viewState.render(NewsLoadedState(list))
    }
}
