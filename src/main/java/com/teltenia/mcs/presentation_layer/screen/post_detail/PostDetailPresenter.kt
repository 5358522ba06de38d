/*
 * Drives the post detail screen: on creation it loads the post through feedManager and turns the
 * loaded PostDetail into a flat list of PostItem rows that is pushed to the view. The postDetail
 * field is the shared state. Likes, favorites, views, comment likes, new comments and answer
 * expansion all patch it and then call updateItemsView, which rebuilds the whole list from it.
 * Network work runs inside threadWrapper, its result is handled in subscribe, and each
 * subscription is handed to addDisposable. The comment draft lives in newCommentRequest, is
 * rebuilt on every text change and is sent on demand, while the remaining click handlers only
 * route to other screens.
 */
package com.teltenia.mcs.presentation_layer.screen.post_detail

import android.net.Uri
import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.enums.SurveyState
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import com.teltenia.mcs.data_layer.model.feed.PostDetail
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed.PostRubric
import com.teltenia.mcs.data_layer.model.post_detail.PostCalendarEvents
import com.teltenia.mcs.data_layer.model.post_detail.PostFiles
import com.teltenia.mcs.data_layer.model.post_detail.PostItem
import com.teltenia.mcs.data_layer.model.post_detail.PostItemAnswer
import com.teltenia.mcs.data_layer.model.post_detail.PostItemComment
import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent
import com.teltenia.mcs.data_layer.model.post_detail.PostItemControls
import com.teltenia.mcs.data_layer.model.post_detail.PostItemSubInfo
import com.teltenia.mcs.data_layer.model.post_detail.PostItemTags
import com.teltenia.mcs.data_layer.model.post_detail.PostItemTitle
import com.teltenia.mcs.data_layer.model.post_detail.PostItemType
import com.teltenia.mcs.data_layer.model.post_detail.PostItemVote
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.request_body.NewCommentRequest
import com.teltenia.mcs.data_layer.request_body.RubricSubscribeRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.SpannableData
import com.teltenia.mcs.presentation_layer.screen.community.community_doc_download.CommunityDocDownloadFragment
import com.teltenia.mcs.presentation_layer.screen.event.event_registration_form.EventRegistrationFormFragment
import com.teltenia.mcs.presentation_layer.screen.event.event_registration_form.EventRegistrationFormListener
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing.RedesignFeedSearchFragment
import com.teltenia.mcs.presentation_layer.screen.image_detail.ImageDetailActivity
import com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment
import com.teltenia.mcs.presentation_layer.screen.video_detail.VideoDetailActivity

/**
 * postId is parsed to an Int for comment requests and may be null or not numeric. commentId, when
 * set, marks one comment to highlight and scroll to once, after the first list build.
 */
@InjectViewState
class PostDetailPresenter(
    private val postId: String?,
    private val type: PostType,
    private val logId: String?,
    private val commentId: String?
) :
    BaseFragmentPresenter<PostDetailView>() {

    /**
     * Last loaded post, null until a load returns a value; handlers that need it return early
     * while it is null.
     */
    private var postDetail: PostDetail? = null
    /**
     * Initial draft carries the numeric post id: "42" gives 42, while a null or non-numeric postId
     * such as "abc" gives null.
     */
    private var newCommentRequest: NewCommentRequest = NewCommentRequest().apply {
        id = postId?.toIntOrNull()
    }
    /**
     * Rows last sent to the view, kept so onRubricSubscribeClicked can patch subscription flags
     * and resend them without a rebuild.
     */
    private var postItems: List<PostItem> = listOf()
    // Nothing to scroll to when no comment id was passed
    private var isScrolled = commentId.isNullOrEmpty()


    /**
     * Loading starts on construction; no separate start call is needed.
     */
    init {
        loadData()
    }

    /**
     * Ignored until a post is loaded. The response value carries the new like state and count,
     * which are copied onto postDetail before the list is rebuilt. A response error is shown as a
     * message, and a failed stream shows its own text or a default message.
     */
    fun onLikeButtonClicked() {
        val postDetail = this.postDetail ?: return
        val disposable = threadWrapper { feedManager.changeNewsIsLiked(postDetail) }
            .subscribe({ response ->

                response.value?.let { comment ->
                    this.postDetail?.isLiked = comment.isLiked
                    this.postDetail?.countLikes = comment.countLikes
                    updateItemsView()
                }
                response.error?.let { viewState.showMessage(it.displayMessage) }
            }, { error ->
                Log.e("onLikeButtonClicked", "Error changing 'like' status: ${error.localizedMessage}")
                viewState.showMessage(error.localizedMessage ?: getString(R.string.default_error_message))
            })

        addDisposable(disposable)
    }

    /**
     * Unlike the like handler, a response without a value is always reported, using the response
     * error text or a generic unknown-error string.
     */
    fun onFavoriteButtonClicked() {
        val postDetail = this.postDetail ?: return
        val disposable = threadWrapper { feedManager.changePostIsFavorite(postDetail) }
            .subscribe({ response ->

                response.value?.let { comment ->
                    this.postDetail?.isFavorite = comment.isFavorite
                    updateItemsView()
                } ?: run {
                    viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            }, {
                viewState.showMessage(getString(R.string.err_unknown) + ": " + it.message)
            })

        addDisposable(disposable)
    }

    /**
     * Rebuilds the draft from scratch on each text change, so mention data from an earlier call
     * does not linger. For NEWS and REPOST_NEWS the id stays null; other types use the numeric
     * postId. With no mention data the span indices are 0 and 0 and the name and id are null.
     */
    fun onNewCommentChanged(text: String, spannableData: SpannableData?) {
        newCommentRequest = NewCommentRequest().apply {
            id = if (type != PostType.NEWS && type != PostType.REPOST_NEWS) {
                postId?.toIntOrNull()
            } else {
                null
            }
        }
        newCommentRequest.text = text
        newCommentRequest.spannableTextIndexStart = spannableData?.indexStart ?: 0
        newCommentRequest.spannableTextIndexEnd = spannableData?.indexEnd ?: 0
        newCommentRequest.userFullName = spannableData?.text
        newCommentRequest.userBitrixId = spannableData?.id
        // The send button shows only for non-empty text.
        viewState.setNewCommentButtonVisible(newCommentRequest.text.isNullOrEmpty().not())
    }

    /**
     * Sends whatever draft onNewCommentChanged or loadData last built.
     */
    fun onSendNewCommentClicked() {
        sendNewsComment()
    }

    fun onVideoFileClicked(item: PostItemContent) {
        // The item's full source address is parsed as a Uri for the video screen.
        router.navigateTo(VideoDetailActivity.getScreen(Uri.parse(item.getFullSrc())))
    }

    fun onRepostClicked(postPreview: PostPreview) {
        router.navigateTo(PostDetailFragment.getScreen(postPreview.postId, postPreview.getPostType()))
    }

    /**
     * Only ACTIVE surveys open; clicks on surveys in any other state do nothing.
     */
    fun onSurveyClicked(survey: Survey) {
        val surveyState = survey.getSurveyState()
        if (surveyState == SurveyState.ACTIVE) {
            router.navigateTo(SurveyPassingFragment.getScreen(survey))
        }
    }

    /**
     * Starts a reply only when both the author's user id and name are non-empty; otherwise the
     * click is ignored.
     */
    fun onAnswerOnCommentClicked(postItemComment: PostItemComment) {
        val bitrixUserId = postItemComment.bitrixUserId
        val authorName = postItemComment.authorFullName
        if (!bitrixUserId.isNullOrEmpty() && !authorName.isNullOrEmpty()) {
            viewState.answerOnComment(bitrixUserId, authorName)
        }
    }
    /**
     * Same rule for a reply to an answer row.
     */
    fun onAnswerOnCommentClicked(postItemComment: PostItemAnswer) {
        val bitrixUserId = postItemComment.bitrixUserId
        val authorName = postItemComment.authorFullName
        if (!bitrixUserId.isNullOrEmpty() && !authorName.isNullOrEmpty()) {
            viewState.answerOnComment(bitrixUserId, authorName)
        }
    }

    fun onCommentLikeClicked(commentId: Int, isLiked: Boolean) {
        // A null or non-numeric postId is sent as 0.
        val disposable = threadWrapper { feedManager.changeCommentIsLiked(commentId, isLiked, postId?.toIntOrNull() ?: 0) }
            .subscribe({ response ->
                response.value?.let { comment ->
                    this.postDetail?.comments = postDetail?.comments?.map {
                            if (it.id == comment.id) comment else it
                        } ?: listOf()
                    updateItemsView()
                }
                response.error?.let {
                    viewState.showMessage(it.displayMessage)
                    // Both error paths also show the send-comment button again.
                    viewState.setNewCommentButtonVisible(true)
                }
            }, { error ->
                Log.e("onCommentLikeClicked", "Error changing comment like status: ${error.localizedMessage}")
                viewState.showMessage(error.localizedMessage ?: getString(R.string.default_error_message))
                viewState.setNewCommentButtonVisible(true)
            })

        addDisposable(disposable)
    }

    /**
     * Shows progress, then loads the post. postDetail is assigned inside the wrapped block, so a
     * load without a value also sets it to null.
     */
    fun loadData() {
        viewState.setProgressVisibility(true)
        val disposable = threadWrapper {
            val response = feedManager.loadPostDetail(postId, type, logId)
            postDetail = response.value
            response
        }
            .subscribe({ response ->
                viewState.setProgressVisibility(false)
                val postDetail = response.value
                // Success needs both the successful flag and a value.
                if (response.isSuccessful && postDetail != null) {
                    // The draft is reset to the id of the loaded post rather than the constructor
                    // postId.
                    newCommentRequest = NewCommentRequest().apply {
                        id = postDetail.postId?.toIntOrNull()
                    }
                    updateImageView()
                    updateItemsView()
                    viewState.setErrorVisibility(false)
                    // May raise the view counter and rebuild the list a second time.
                    loadNewsViewUpdate()
                    // Comment input hides for APPOINTMENT posts and when canComment is explicitly
                    // false; a null canComment counts as allowed.
                    viewState.setCommentInputVisibility(postDetail.getPostType() != PostType.APPOINTMENT && this.postDetail?.canComment != false)
                } else {
                    // The error text comes from the response, falling back to the unknown-error
                    // string.
                    viewState.setError(response.error?.displayMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                }
            }, {
                viewState.setProgressVisibility(false)
                // A thrown error is both shown in the error view and sent as a message.
                viewState.setError(getString(R.string.err_unknown) + ": " + it.message)
                viewState.setErrorVisibility(true)
                viewState.showMessage(getString(R.string.err_unknown) + ": " + it.message)
            })

        addDisposable(disposable)
    }

    /**
     * Builds every row from postDetail in the wrapped block, then stores the rows in postItems and
     * sends them to the view. Order: sub-info, optional title, tags, descriptions, one vote row
     * per vote, the data row, calendar events, files, controls, then comments.
     */
    private fun updateItemsView() {
        val disposable = threadWrapper {
            val items = mutableListOf<PostItem>()

            // Header label: the rubric name for news, appointment and community types, the
            // author's short name for blog types, and null otherwise. For example, a BLOG_POST
            // shows the author's short name.
            val authorOrRubricName = when (postDetail?.getPostType()) {
                PostType.NEWS,
                PostType.REPOST_NEWS,
                PostType.APPOINTMENT,
                PostType.COMMUNITY_POST,
                PostType.REPOST_COMMUNITY -> {
                    postDetail?.rubric?.name
                }
                PostType.BLOG_POST,
                PostType.REPOST_BLOG -> {
                    postDetail?.author?.getShortName()
                }
                else -> null
            }
            items.add(
                PostItemSubInfo(
                    groupName = authorOrRubricName,
                    dateCreated = postDetail?.dateCreated,
                    postType = postDetail?.getPostType() ?: PostType.UNKNOWN,
                    postRubric = postDetail?.rubric,
                    isRubric = postDetail?.isRubric
                )
            )
            // An empty title or empty tag list adds no row; descriptions, votes, data, events and
            // files are added whenever they are non-null.
            postDetail?.title?.let { if (it.isNotEmpty()) items.add(PostItemTitle(title = it)) }
            postDetail?.tags?.let { if (it.isNotEmpty()) items.add(PostItemTags(tags = it)) }
            postDetail?.descriptions?.let { items.addAll(it) }
            postDetail?.votes?.forEach { items.add(PostItemVote(it.id, it)) }
            postDetail?.data?.let { items.add(it) }
            postDetail?.calendarEvents?.let { items.add(PostCalendarEvents(events = it)) }
            postDetail?.files?.let { items.add(PostFiles(files = it)) }
            // Likes and favorites are not clickable on APPOINTMENT posts; the comment count is the
            // size of the loaded list, or null when comments are null.
            items.add(PostItemControls(
                commentsCount = postDetail?.comments?.size,
                isLiked = postDetail?.isLiked,
                isFavorite = postDetail?.isFavorite,
                likesCount = postDetail?.countLikes,
                viewsCount = postDetail?.countViews,
                isLikesClickable = postDetail?.getPostType() != PostType.APPOINTMENT,
                isFavoritesClickable = postDetail?.getPostType() != PostType.APPOINTMENT,
                isCommentsVisible = postDetail?.canComment ?: true
            ))

            // The comment section is built unless canComment is explicitly false, and only when at
            // least one comment exists.
            if (postDetail?.canComment != false) {
                postDetail?.comments?.let {
                    if (it.isNotEmpty()) {
                        items.add(PostItemTitle(getString(R.string.comments)))

                        // Top-level comments, each with its answers attached
                        items.addAll(it.filter { it.parentSourceId.isNullOrEmpty() }.map { comment ->
                            comment.canComment = postDetail?.getPostType() != PostType.APPOINTMENT && postDetail?.canComment ?: true
                            // canComment is written back onto the source comment: false for
                            // APPOINTMENT posts, otherwise the post's canComment with null taken
                            // as true. isLiked is true when the current user's id is among the
                            // likers. isClickedByFeedPreview flags the constructor's commentId
                            // only until the first scroll. Answers are the comments whose
                            // parentSourceId equals this comment's sourceId, so only one level of
                            // nesting is built.
                            PostItemComment(
                                id = comment.id,
                                sourceId = comment.sourceId,
                                dateCreated = comment.dateCreated,
                                bitrixUserId = comment.author?.bitrixUserId,
                                authorFullName = comment.author?.getFullName(),
                                authorFullImageUrl = comment.author?.getFullImageUrl(),
                                text = comment.text,
                                canComment = comment.canComment ?: true,
                                files = comment.files,
                                countLike = comment.likes?.count ?: 0,
                                isLiked = comment.likes?.users?.any { it.bitrixUserId == userManager.userBitrixId } ?: false,
                                isClickedByFeedPreview = comment.id == commentId && !isScrolled,
                                isAnswerExpanded = comment.isAnswerExpanded,
                                answers = it.filter { it.parentSourceId == comment.sourceId }.map { item ->
                                item.canComment = postDetail?.getPostType() != PostType.APPOINTMENT && postDetail?.canComment ?: true
                                    // An answer's canComment is taken from its parent comment
                                    // rather than from its own recomputed flag.
                                    PostItemAnswer(
                                        id = item.id,
                                        sourceId = item.sourceId,
                                        isLiked = item.likes?.users?.any { it.bitrixUserId == userManager.userBitrixId } ?: false,
                                        dateCreated = item.dateCreated,
                                        bitrixUserId = item.author?.bitrixUserId,
                                        authorFullName = item.author?.getFullName(),
                                        authorFullImageUrl = item.author?.getFullImageUrl(),
                                        text = item.text,
                                        canComment = comment.canComment ?: true,
                                        countLike = item.likes?.count ?: 0
                                    )
                                }

                            )
                        })
                    }
                }
            }
            items
        }
            .subscribe({ postItems ->
                this.postItems = postItems
                viewState.updateView(postItems)
                // Scrolls to the constructor's commentId once, after the first list reaches the
                // view. Later rebuilds leave the position alone and no longer mark that comment as
                // clicked.
                if (!isScrolled) {
                    commentId?.let { viewState.scrollToComment(it) }
                    isScrolled = true
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })

        addDisposable(disposable)
    }

    private fun updateImageView() {
        // For reposts the image comes from the data item rather than from the post itself.
        val post = if (postDetail?.getPostType()?.isRepost() == true) postDetail?.data else postDetail
        viewState.updateMainImageView(post?.getFullImageUrl())
    }

    private fun loadNewsViewUpdate() {
        val postDetail = this.postDetail ?: return
        // Only posts whose isView is not true register a view.
        if (postDetail.isView == true) return

        val disposable = threadWrapper {
            val response = feedManager.addNewsView(postDetail)
            val value = response.value
            if (response.isSuccessful && value != null) {
                // The count is copied inside the wrapped block, and the list is rebuilt afterwards
                // whether or not the call succeeded.
                this.postDetail?.countViews = value.countViews
            }
        }
            .subscribe({
                updateItemsView()
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })

        addDisposable(disposable)
    }

    private fun sendNewsComment() {
        // The button stays hidden while sending, so the same draft cannot be sent twice.
        viewState.setNewCommentButtonVisible(false)
        // A null postId is sent as an empty string.
        val disposable = threadWrapper { feedManager.sendPostComment(postId ?: "", newCommentRequest.getFormattedRequest(), type) }
            .subscribe({ response ->
                response.value?.let {
                    // The returned list replaces all local comments, and the input is cleared.
                    postDetail?.comments = it
                    viewState.clearNewComment()
                    updateItemsView()
                } ?: run {
                    viewState.setNewCommentButtonVisible(true)
                    viewState.showMessage(response.error?.displayMessage ?: getString(R.string.default_error_message))
                }

            }, {
                viewState.setNewCommentButtonVisible(true)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })

        addDisposable(disposable)
    }

    /**
     * isRubric is the current subscription state, so the request asks for the opposite, and null
     * counts as not subscribed. The response is the list of rubrics now subscribed. For example,
     * false before and the rubric id present afterwards shows the subscribed text, while no change
     * shows no snackbar.
     */
    fun onRubricSubscribeClicked(postType: PostType, postRubric: PostRubric?, isRubric: Boolean?) {
        val isSubscribedFlag = isRubric ?: false
        val disposable = threadWrapper {
            feedManager.changeRubricIsSubscribe(postType, RubricSubscribeRequest(postRubric?.id, isRubric?.not() ?: true))
        }
            .subscribe({ response ->
                response.value?.let { rubrics ->
                    val isSubscribedNew = rubrics.map { it.id }.contains(postRubric?.id)
                    val rubricName = postRubric?.name ?: ""
                    if (!isSubscribedFlag && isSubscribedNew) {
                        viewState.showAccentSnackbar(getSubscribeMessage(true, rubricName), true)
                    } else if (isSubscribedFlag && !isSubscribedNew){
                        viewState.showAccentSnackbar(getSubscribeMessage(false, rubricName), true)
                    }
                    // Flags are patched in place on the existing rows, and the same list is resent
                    // without a rebuild.
                    postItems.forEach {
                        when (it.postItemType) {
                            // Only repost and sub-info rows carry a rubric flag; each cast relies
                            // on postItemType matching the row class.
                            PostItemType.REPOST -> (it as PostPreview).isRubric = rubrics.map { item -> item.id }.contains(it.rubric?.id)
                            PostItemType.SUB_INFO -> (it as PostItemSubInfo).isRubric = rubrics.map { item -> item.id }.contains(it.postRubric?.id)
                            else -> {}
                        }
                    }
                    viewState.updateView(postItems)
                } ?: run {
                    response.error?.let { viewState.showMessage(it.displayMessage) }
                }

            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })

        addDisposable(disposable)
    }

    fun onImageClicked(imageUrl: String?) {
        router.navigateTo(ImageDetailActivity.getScreen(imageUrl))
    }

    fun onFileLinkClicked(file: DownloadedFile?) {
        router.navigateToWithHide(CommunityDocDownloadFragment.getScreen(file, false))
    }

    fun onVoteClicked(voteId: Long) {
        router.navigateTo(SurveyPassingFragment.getScreen(voteId.toString()))
    }

    fun onFormClicked(formId: Long) {
        // The form screen reports success through this listener, which shows a popup on this
        // screen's view.
        router.navigateTo(EventRegistrationFormFragment.getScreen(formId, object : EventRegistrationFormListener {
            override fun formSendSuccessful() {
                viewState.showBottomPopup(getString(R.string.send_form_successful))
            }

        }))
    }

    fun onTagClicked(tag: String) {
        // Opens the news search prefilled with the clicked tag.
        router.navigateToWithHide(RedesignFeedSearchFragment.getScreen(
            FeedSearchConfig(FeedSearchScreenType.NEWS, null, tag, false))
        )
    }

    /**
     * Toggles the answer list of the matching comment, and a null flag becomes false. When no
     * comment matches, nothing changes, but the list is still rebuilt.
     */
    fun onExpandAnswersClicked(commentId: String) {
        (postDetail?.comments?.firstOrNull { it.id == commentId })?.isAnswerExpanded =
                (postDetail?.comments?.firstOrNull { it.id == commentId })?.isAnswerExpanded?.not() ?: false
        updateItemsView()
    }

    private fun getSubscribeMessage(isSubscribed: Boolean, rubricName: String): String {
        // Fills the chosen subscribed or unsubscribed string with the rubric name.
        return getString(if (isSubscribed) R.string.rubric_subscribed else R.string.rubric_unsubscribed, rubricName)
    }
}
