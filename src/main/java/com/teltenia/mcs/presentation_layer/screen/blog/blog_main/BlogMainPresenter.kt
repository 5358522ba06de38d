/*
 * Runs the blog screen for one user: on construction it loads the blog details together with the
 * current user, and only after that succeeds does it fetch post previews in pages, using a date
 * cursor. Each page is added to the inherited list and rendered through FeedListViewState. The
 * isLoading flag stops scroll and retry events from starting a second page request while one is
 * running. The subscribe action goes to the feed manager and redraws the subscriber state from the
 * returned blog. The favorite action only changes the local BlogDetail, and the remaining handlers
 * open other screens.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.feed.BlogDetail
import com.teltenia.mcs.data_layer.model.feed.FeedErrorSeparator
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.request_body.CreatePostRequest
import com.teltenia.mcs.data_layer.request_body.SearchBlogRequest
import com.teltenia.mcs.data_layer.request_body.SubscribeBlogRequest
import com.teltenia.mcs.presentation_layer.screen.blog.blog_communities_list.BlogCommunitiesListFragment
import com.teltenia.mcs.presentation_layer.screen.blog.blog_drafts_list.BlogDraftsListFragment
import com.teltenia.mcs.presentation_layer.screen.employees.about_employee.AboutEmployeeFragment
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.screen.new_post.NewPostFragment

@InjectViewState
class BlogMainPresenter(private val mBitrixUserId: String?) : FeedListPresenter<BlogMainView>() {

    /**
     * Set when a load starts and cleared when it ends, so page requests from scrolling or retry
     * never overlap.
     */
    private var isLoading = false
    /**
     * Paging cursor holding the dateCreated of the oldest post loaded so far. It becomes null
     * after an empty page, and that stops further scroll paging.
     */
    private var mFromDate: Long? = null
        private set

    private var blogDetail: BlogDetail? = null
    private var me: User? = null

    init {
        // The first page asks for posts older than the moment the presenter was built.
        this.mFromDate = System.currentTimeMillis()
        this.list.clear()
        this.mFromDate = System.currentTimeMillis()

        // Posts are requested only from loadBlogData's success branch, so a failed blog load
        // leaves the list empty.
        loadBlogData()
    }

    fun onScreenOpened() {
    }

    private fun loadBlogData() {
        isLoading = true
        viewState.setProgressVisibility(true)
        addDisposable(
            threadWrapper {
                // The current user is read on the background thread next to the details, so
                // onBlogLoaded can compare author ids.
                me = userManager.me.value
                feedManager.loadBlogDetail(mBitrixUserId).also {
                    // Stored even when the result failed, in which case the value may be null.
                    blogDetail = it.value
                }
            }.subscribe({
                if (it.isSuccessful && it.value != null) {
                    onBlogLoaded(it.value)

                    // The progress indicator stays visible until the posts callback hides it.
                    loadPostsData()
                } else {
                    viewState.render(
                        FeedListViewState.NewsErrorState(
                            it.error?.displayMessage
                                ?: getString(R.string.err_unknown)
                        )
                    )
                    viewState.setProgressVisibility(false)
                    isLoading = false
                }
            }, {
                viewState.render(
                    FeedListViewState.NewsErrorState(
                        it.message ?: getString(R.string.err_unknown)
                    )
                )
                isLoading = false
            })
        )
    }

    private fun loadPostsData() {
        isLoading = true
        (list.lastOrNull() as? PostPreview)?.also {
            it.isProgress = true
        }
        addDisposable(
            threadWrapper {
                feedManager.loadBlogPostPreviews(
                    SearchBlogRequest().also {
                        // A null cursor is sent as 0.
                        it.fromDate = mFromDate ?: 0
                        it.bitrixUserId = mBitrixUserId
                    }
                )
            }.subscribe({
                viewState.setProgressVisibility(false)
                (list.lastOrNull() as? PostPreview)?.also { indicator ->
                    indicator.isProgress = false
                }
                if (it.isSuccessful && it.value != null) {
                    // newest first; the next page starts from the oldest loaded post
                    val entities = it.value.sortedByDescending { it.dateCreated }
                    // Example: posts dated 300, 100 and 200 are sorted to 300, 200, 100, so the
                    // next request starts from 100. An empty page gives null.
                    mFromDate = entities?.lastOrNull()?.dateCreated
                    list.addAll(entities)
                } else if (it.error != null) {
                    // The error path returns early, so the list is not rendered as loaded and the
                    // empty check below is skipped.
                    list.add(
                        FeedErrorSeparator(R.string.err_empty_posts)
                    )
                    isLoading = false
                    viewState.render(
                        FeedListViewState.NewsErrorState(
                            it.error?.displayMessage ?: getString(R.string.err_unknown)
                        )
                    )
                    return@subscribe
                }

                // A successful but empty result shows the empty-posts separator instead of a blank
                // list.
                if (list.isEmpty()) {
                    list.add(
                        FeedErrorSeparator(R.string.err_empty_posts)
                    )
                }
                viewState.render(
                    FeedListViewState.NewsLoadedState(list)
                )
                isLoading = false
            }, {
                // A thrown error also adds the separator and releases the loading flag so that
                // retry works.
                list.add(
                    FeedErrorSeparator(R.string.err_empty_posts)
                )
                isLoading = false
                viewState.render(
                    FeedListViewState.NewsErrorState(
                        it.message ?: getString(R.string.err_unknown)
                    )
                )
            })
        )
    }

    private fun onBlogLoaded(blog: BlogDetail) {
        // The second argument tells the view whether the current user wrote this blog.
        viewState.updateBlogView(blog, me?.bitrixUserId == blog.author?.bitrixUserId)
        viewState.displayIsFavorites(blog.isFavorite())
        viewState.displayIsSubscriber(
            blog.isSubscription == true, me?.bitrixUserId == blog.author?.bitrixUserId
        )
        viewState.displaySubscribersCount(blog.countSubscriptions ?: 0, blog.isSubscription == true)
    }

    override fun onErrorButtonInListClicked() {
        super.onErrorButtonInListClicked()
        // Retry taps are ignored while a request is in flight.
        if (isLoading) {
            return
        }
        loadPostsData()
    }

    override fun onScrolledToLastItem() {
        super.onScrolledToLastItem()
        if (!isLoading) {
            // A null cursor means the previous page was empty, so there is nothing more to fetch.
            if (mFromDate != null) {
                loadPostsData()
            }
        }
    }

    fun onAboutEmployeeButtonClicked() {
        // Does nothing until the blog details have loaded.
        blogDetail?.author?.also { author ->
            router.navigateToWithHide(AboutEmployeeFragment.getScreen(author))
        }
    }

    fun onCommunitiesButtonClicked() {
        router.navigateTo(BlogCommunitiesListFragment.getScreen(blogDetail?.author?.bitrixUserId))
    }

    fun onSubscribersButtonClicked() {
    }

    fun onSubscribeButtonClicked() {
        viewState.displayIsSubscriberButtonProgress(true)
        addDisposable(threadWrapper {
            // Asks for the opposite of the current subscription. If the state is unknown it is
            // treated as not subscribed, so the request subscribes.
            feedManager.changeBlogIsSubscribed(
                SubscribeBlogRequest(
                    blogDetail?.author?.bitrixUserId, !(blogDetail?.isSubscription
                        ?: false)
                )
            )
        }.subscribe({
            viewState.displayIsSubscriberButtonProgress(false)
            if (it.isSuccessful && it.value != null) {
                // The server's blog replaces the local copy, so the flag and the count shown match
                // the response.
                blogDetail = it.value
                viewState.displayIsSubscriber(
                    blogDetail?.isSubscription == true, me?.bitrixUserId == blogDetail?.author?.bitrixUserId
                )
                viewState.displaySubscribersCount(
                    blogDetail?.countSubscriptions ?: 0, blogDetail?.isSubscription == true
                )
            }
        }, {
            viewState.displayIsSubscriberButtonProgress(false)
            viewState.showMessage(
                it.message ?: getString(R.string.err_unknown)
            )
        })
        )
    }

    fun onFavoritesButtonClicked() {
        blogDetail?.also {
            // This changes local state only; no request is made here.
            it.setFavorite(!(blogDetail?.isFavorite() ?: false))
        }
        viewState.displayIsFavorites(blogDetail?.isFavorite() == true)
    }

    fun onDraftsButtonClicked() {
        router.navigateTo(BlogDraftsListFragment.getScreen(mBitrixUserId))
    }

    override fun onPostPreviewChanged(preview: PostPreview) {
        super.onPostPreviewChanged(preview)

        // A preview whose id is already in the list is ignored.
        if (list.any { it.getId() == preview.getId() }) {
            return
        }
        // Only published blog posts whose author is this blog's user are put at the top. The first
        // error separator is then removed because the list now has content.
        if (preview.getPostType().isBlogPost() && preview.isDraft == false) {
            if (preview.author?.bitrixUserId == mBitrixUserId) {
                list.add(0, preview)
                list.firstOrNull { it is FeedErrorSeparator }?.also {
                    list.remove(it)
                }
                viewState.render(
                    FeedListViewState.NewsLoadedState(list)
                )
            }
        }
    }

    fun onNotificationsButtonClicked() {
    }

    fun onNewMessageButtonCLicked() {
        router.navigateTo(NewPostFragment.getScreen(CreatePostRequest.createForBlogPost()))
    }

}
