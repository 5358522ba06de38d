/*
 * Routes feed, news, community and blog operations to FeedApi, picking the endpoint from the
 * PostType of the post involved, and keeps local copies of community directories, saved search
 * requests and news filters in Database. Results come back to the caller as ApiResponse values.
 * Successful changes such as creating, viewing, liking, favoriting, commenting, joining a
 * community, subscribing to a blog or to rubrics are pushed to registered listeners. Those
 * listeners are called through a main-looper Handler, so they run on the main thread after the
 * method that changed the data has already returned its response.
 */
package com.teltenia.mcs.domain_layer.manager.feed_manager

import android.os.Handler
import android.os.Looper

import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.CommunityType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.entity.FeedSearchRequest
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.enums.FeedTabType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.enums.PostType.*
import com.teltenia.mcs.data_layer.model.feed.BlogDetail
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.Comment
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.FeedNewsFilter
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.data_layer.model.feed.PostDetail
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed.PostRubric
import com.teltenia.mcs.data_layer.request_body.BlogSearchRequest
import com.teltenia.mcs.data_layer.request_body.CommentLikeRequest
import com.teltenia.mcs.data_layer.request_body.CommunityChangeMemberRequest
import com.teltenia.mcs.data_layer.request_body.CommunityDocumentRequest
import com.teltenia.mcs.data_layer.request_body.CreatePostRequest
import com.teltenia.mcs.data_layer.request_body.IdRequest
import com.teltenia.mcs.data_layer.request_body.InfoCommunityPostsRequest
import com.teltenia.mcs.data_layer.request_body.InfoFeedRequest
import com.teltenia.mcs.data_layer.request_body.InfoNewsRequest
import com.teltenia.mcs.data_layer.request_body.NewCommentRequest
import com.teltenia.mcs.data_layer.request_body.NewsLikeRequest
import com.teltenia.mcs.data_layer.request_body.PostFavoriteRequest
import com.teltenia.mcs.data_layer.request_body.RubricSubscribeRequest
import com.teltenia.mcs.data_layer.request_body.SearchBlogRequest
import com.teltenia.mcs.data_layer.request_body.SearchCommunityRequest
import com.teltenia.mcs.data_layer.request_body.SearchFeedRequest
import com.teltenia.mcs.data_layer.request_body.SubscribeBlogRequest
import com.teltenia.mcs.data_layer.response_body.CommunityDirectoriesResponse
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.data_layer.response_body.FeedSearchResponse
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.FeedApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.Response

/**
 * Holds no cached feed data of its own; the only state is the three listener lists and the
 * main-thread handler, and everything else comes from database or api on each call.
 */
class FeedManagerImpl(
    private val database: Database,
    private val api: FeedApi
) : FeedManager {

    /**
     * Filled through the add/remove methods and read only inside runnables posted to uiHandler;
     * both post-related and rubric-subscription events are sent to this list.
     */
    private val postPreviewChangeListeners = mutableListOf<PostPreviewChangeListener>()
    private val communityPreviewChangeListeners = mutableListOf<CommunityPreviewChangeListener>()
    private val blogPreviewChangeListeners = mutableListOf<BlogPreviewChangeListener>()
    /**
     * Bound to the main looper, so every trigger method delivers callbacks on the main thread no
     * matter which thread called the manager.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * The three searches run one after another. A failed search adds an empty list instead of
     * stopping the others, so this method always returns success and drops any errors. With a
     * SearchFeedRequest argument, searchCommunities resolves to the overload that only copies the
     * search text.
     */
    override fun searchAll(request: SearchFeedRequest): ApiResponse<FeedSearchResponse> {
        val blogs = searchBlog(request).value ?: emptyList()
        val communities = searchCommunities(request).value ?: emptyList()
        val feed = searchNews(request).value ?: emptyList()

        // Wrapped through Response.success so callers handle the combined result like any network
        // response.
        return FeedSearchResponse(
            blogs,
            communities,
            feed
        ).let { Response.success(it) }.let { ApiResponse(it) }
    }

    override fun loadFeedPreviews(infoFeedRequest: InfoFeedRequest): ApiResponse<List<PostPreview>> {
        return api.getFeed(infoFeedRequest)
    }

    override fun loadFavorites(fromDate: Long): ApiResponse<List<PostPreview>> {
        return api.getFavorites(fromDate)
    }

    override fun loadNewsPreviews(request: InfoNewsRequest): ApiResponse<List<PostPreview>> {
        return api.getNews(request)
    }

    /**
     * apply changes the caller's request object in place, so type stays "published" afterwards;
     * passing the same object to the drafts method changes it to "draft".
     */
    override fun loadCommunityPostPreviews(request: InfoCommunityPostsRequest): ApiResponse<List<PostPreview>> =
        api.getCommunityPosts(request.apply { type = "published" })

    override fun loadCommunityPostDrafts(request: InfoCommunityPostsRequest): ApiResponse<List<PostPreview>> =
        api.getCommunityPosts(request.apply { type = "draft" })

    override fun loadBlogDetail(bitrixUserId: String?): ApiResponse<BlogDetail> =
        api.getBlogDetail(bitrixUserId)

    override fun loadBlogPostPreviews(request: SearchBlogRequest): ApiResponse<List<PostPreview>> =
        api.getBlogPosts(request.apply { type = "published" })

    override fun loadBlogPostDrafts(request: SearchBlogRequest): ApiResponse<List<PostPreview>> =
        api.getBlogPosts(request.apply { type = "draft" })

    /**
     * Because when is used as an expression over PostType with no else branch, adding a new
     * PostType constant will not compile until it is handled here.
     */
    override fun loadPostDetail(id: String?, type: PostType, logId: String?): ApiResponse<PostDetail> {
        return when(type) {
            // News and appointment endpoints receive both the nullable id and logId; the community
            // and blog branches ignore logId and send an empty string when id is null.
            NEWS, REPOST_NEWS -> api.getNewsDetail(id, logId)
            APPOINTMENT -> api.getAppointmentDetail(id, logId)
            COMMUNITY_POST, REPOST_COMMUNITY -> api.getCommunityPostDetail(id ?: "")
            BLOG_POST, REPOST_BLOG -> api.getBlogPostDetail(id ?: "")
            // Returns an AppError without calling the api, so a post with an unresolved type never
            // reaches the network.
            UNKNOWN -> ApiResponse(ApiError.AppError("type_is_unknown"))
        }
    }

    override fun createPost(request: CreatePostRequest): ApiResponse<PostDetail> {
        // Only community and blog post types can be created; news, appointment and unknown types
        // fall through to an AppError without a network call.
        val response = when(request.postType) {
            COMMUNITY_POST, REPOST_COMMUNITY -> api.createCommunityPost(request)
            BLOG_POST, REPOST_BLOG -> api.createBlogPost(request)
            else -> ApiResponse(ApiError.AppError("type_is_unknown"))
        }

        // Listeners are notified only when the call succeeded and a body is present; failures are
        // returned unchanged with no notification.
        if (response.isSuccessful && response.value != null) {
            val postDetail = response.value!!
            // Attach the community the post was created in
            if (request.postType.isCommunityPost()) postDetail.communityId = request.communityId

            // PostDetail is passed where a PostPreview is expected, so listeners get the full
            // detail object, including the communityId set just above.
            triggerPostPreviewChangeListeners(postDetail)
        }
        return response
    }


    /**
     * Despite the name, this covers every post type: the view endpoint is chosen from the
     * preview's type, and appointments get an AppError with no request.
     */
    override fun addNewsView(postPreview: PostPreview): ApiResponse<PostPreview> {
        val response =  when(postPreview.getPostType()) {
            NEWS, REPOST_NEWS -> api.addNewsView(IdRequest(postPreview.postId))
            APPOINTMENT -> ApiResponse<PostPreview>(ApiError.AppError("appointment_add_view_not_ready"))
            COMMUNITY_POST, REPOST_COMMUNITY -> api.addCommunityPostView(IdRequest(postPreview.postId))
            BLOG_POST, REPOST_BLOG -> api.addBlogPostView(IdRequest(postPreview.postId))
            UNKNOWN -> ApiResponse(ApiError.AppError("type_is_unknown"))
        }
        if (response.isSuccessful && response.value != null) {
            triggerPostPreviewChangeListeners(response.value!!)
        }
        return response
    }

    override fun changeNewsIsLiked(postPreview: PostPreview): ApiResponse<PostPreview> {
        val myUser = database.getUserDao().getById(database.getMyId())
        // A like on the user's own post returns the same preview as a success with no request and
        // no listener call. If both the stored user and the author are missing, null equals null
        // and this early return is also taken.
        if (postPreview.author?.bitrixUserId == myUser?.bitrixUserId) return Response.success(postPreview).let { ApiResponse(it) }

        val response =  when(postPreview.getPostType()) {
            // The request carries the opposite of the current isLiked, so each call toggles the
            // like; the server's returned preview becomes the new state sent to listeners.
            NEWS, REPOST_NEWS -> api.changeNewsIsLiked(NewsLikeRequest(postPreview.postId, !postPreview.isLiked))
            APPOINTMENT -> ApiResponse<PostPreview>(ApiError.AppError("appointment_like_not_ready"))
            COMMUNITY_POST, REPOST_COMMUNITY -> api.changeCommunityPostIsLiked(NewsLikeRequest(postPreview.postId, !postPreview.isLiked))
            BLOG_POST, REPOST_BLOG -> api.changeBlogPostIsLiked(NewsLikeRequest(postPreview.postId, !postPreview.isLiked))
            UNKNOWN -> ApiResponse(ApiError.AppError("type_is_unknown"))
        }

        if (response.isSuccessful && response.value != null) {
            triggerPostPreviewChangeListeners(response.value!!)
        }
        return response
    }

    override fun changePostIsFavorite(postPreview: PostPreview): ApiResponse<PostPreview> {
        val response =  when(postPreview.getPostType()) {
            // Works like the like toggle: it sends the inverted isFavorite flag, and only a
            // successful non-null result reaches listeners.
            NEWS, REPOST_NEWS -> api.changeNewsIsFavorite(PostFavoriteRequest(postPreview.postId, !postPreview.isFavorite))
            APPOINTMENT -> ApiResponse<PostPreview>(ApiError.AppError("appointment_favorite_not_ready"))

            COMMUNITY_POST, REPOST_COMMUNITY ->
                api.changeCommunityPostIsFavorite(PostFavoriteRequest(postPreview.postId, !postPreview.isFavorite))
            BLOG_POST, REPOST_BLOG ->
                api.changeBlogPostIsFavorite(PostFavoriteRequest(postPreview.postId, !postPreview.isFavorite))

            UNKNOWN -> ApiResponse(ApiError.AppError("type_is_unknown"))
        }

        if (response.isSuccessful && response.value != null) {
            triggerPostPreviewChangeListeners(response.value!!)
        }
        return response
    }

    override fun sendPostComment(postId: String, request: NewCommentRequest, type: PostType): ApiResponse<List<Comment>> {
        val response =  when(type) {
            // Only the news branch uses postId, copying it into request.id through toIntOrNull; a
            // non-numeric postId gives a null id. The community and blog branches send the request
            // as received.
            NEWS, REPOST_NEWS -> api.sendNewsComment(request.apply { id = postId.toIntOrNull() })
            APPOINTMENT -> ApiResponse<PostDetail>(ApiError.AppError("appointment_comment_not_ready"))
            COMMUNITY_POST, REPOST_COMMUNITY -> api.sendCommunityPostComment(request)
            BLOG_POST, REPOST_BLOG -> api.sendBlogPostComment(request)
            UNKNOWN -> ApiResponse(ApiError.AppError("type_is_unknown"))
        }
        // On success, listeners receive the whole updated post while the caller gets only its
        // comments list; on failure, the error is wrapped again in an ApiResponse of the list
        // type.
        if (response.isSuccessful && response.value != null) {
            triggerPostPreviewChangeListeners(response.value!!)
            return Response.success(response.value!!.comments).let { ApiResponse(it) }
        } else return ApiResponse(response.error)
    }

    /**
     * Maps the generic search onto the news endpoint: search text and tag go into the filter and
     * fromDate into the request, then it calls loadNewsPreviews.
     */
    override fun searchNews(request: SearchFeedRequest): ApiResponse<List<PostPreview>> {
        val filter = FeedNewsFilter().apply {
            searchText = request.search
            searchTag = request.searchTag
        }
        val newsRequest = InfoNewsRequest().apply {
            this.filter = filter
            fromDate = request.fromDate
        }
        return loadNewsPreviews(newsRequest)
    }

    /**
     * Unlike the post toggles, isLiked is sent exactly as given and no listener is notified, so
     * callers must update their own comment state.
     */
    override fun changeCommentIsLiked(
        commentId: Int,
        isLiked: Boolean,
        newsId: Int
    ): ApiResponse<Comment> =
        api.changeCommentIsLiked(CommentLikeRequest(commentId, isLiked, newsId))

    override fun loadSearchCommunities(request: SearchCommunityRequest): ApiResponse<List<CommunityPreview>> =
        api.searchCommunities(request)

    /**
     * The four community lists differ only in the scope string passed to getUserCommunities; only
     * loadUserCommunities passes a user id.
     */
    override fun loadSubscriptionCommunities(): ApiResponse<List<CommunityPreview>> =
        api.getUserCommunities("all")

    override fun loadUserCommunities(bitrixUserId: String?): ApiResponse<List<CommunityPreview>> =
        api.getUserCommunities("author", bitrixUserId)

    override fun loadMyUserCommunities(): ApiResponse<List<CommunityPreview>> =
        api.getUserCommunities("author")

    override fun getFavoriteCommunities(): ApiResponse<List<CommunityPreview>> =
        api.getUserCommunities("favorite")

    override fun loadCommunityDetail(id: String): ApiResponse<CommunityDetail> =
        api.getCommunityDetail(id)

    /**
     * CommunityDetail is passed to triggerCommunityPreviewChangeListeners as a CommunityPreview,
     * so listeners get the full updated community.
     */
    override fun changeCommunityIsMember(request: CommunityChangeMemberRequest): ApiResponse<CommunityDetail> =
        api.changeCommunityIsMember(request).also {
            if (it.isSuccessful && it.value != null) {
                triggerCommunityPreviewChangeListeners(it.value!!)
            }
        }

    /**
     * Takes a ready-made SearchCommunityRequest; the overload taking SearchFeedRequest further
     * down builds one from the search text.
     */
    override fun searchCommunities(request: SearchCommunityRequest): ApiResponse<List<CommunityPreview>> {
        return loadSearchCommunities(request)
    }

    override fun loadCommunityDirectories(): ApiResponse<CommunityDirectoriesResponse> =
        api.getCommunityDirectories().also { response ->
            if (response.isSuccessful) {
                // Both tables are cleared before anything is written. If the success body is null,
                // they stay empty; on failure, the previous cache is kept.
                database.getCommunityTypesDao().clear()
                database.getCommunitySubjectsDao().clear()
                response.value?.let {
                    database.getCommunitySubjectsDao().updateAll(it.subjects)
                    database.getCommunityTypesDao().updateAll(it.types)
                }
            }
        }

    /**
     * Reads only the local table, so the result is whatever loadCommunityDirectories last stored,
     * and it is empty if nothing has been stored.
     */
    override fun getCommunitySubjects(): List<CommunitySubject> =
        database.getCommunitySubjectsDao().getAll()

    override fun getCommunityTypes(): List<CommunityType> =
        database.getCommunityTypesDao().getAll()

    /**
     * The three parameterless blog lists differ only in the scope string given to
     * getUserBlogPreviews.
     */
    override fun loadAllBlogPreviews(): ApiResponse<List<BlogPreview>> =
        api.getUserBlogPreviews("all")

    override fun loadSubscriptionBlogPreviews(): ApiResponse<List<BlogPreview>> =
        api.getUserBlogPreviews("subscription")

    override fun loadFavoriteBlogPreviews(): ApiResponse<List<BlogPreview>> =
        api.getUserBlogPreviews("favorite")

    override fun loadAllBlogPreviews(request: BlogSearchRequest): ApiResponse<List<BlogPreview>> {
        return api.getAllBlogPreviews(request)
    }

    /**
     * Built locally without any network call; the author is a copy of the stored current user's
     * fields, or null when no user with getMyId() is stored.
     */
    override fun getMyBlog(): BlogPreview {
        val myUser = database.getUserDao().getById(database.getMyId())?.let {
            Employee().apply {
                id = it.id
                bitrixUserId = it.bitrixUserId
                firstName = it.firstName
                lastName = it.lastName
                middleName = it.middleName
                photo = it.photo
                positionName = it.positionName
                positionCode = it.positionCode
                personnelNumber = it.personnelNumber
            }
        }

        return BlogPreview().apply {
            // A fixed blogId rather than a server id, so code that receives this preview can
            // identify the current user's own blog by that value.
            this.blogId = "myBlog"
            this.author = myUser
        }
    }

    /**
     * If no current user is stored, a null id is sent, which matches calling loadBlogDetail(null).
     */
    override fun loadMyBlog(): ApiResponse<BlogDetail> =
        api.getBlogDetail(database.getUserDao().getById(database.getMyId())?.bitrixUserId)

    /**
     * On a successful non-null result, the BlogDetail goes to blog listeners as a BlogPreview.
     */
    override fun changeBlogIsSubscribed(request: SubscribeBlogRequest): ApiResponse<BlogDetail> =
        api.changeBlogIsSubscribed(request).also {
            if (it.isSuccessful && it.value != null) {
                triggerBlogPreviewChangeListeners(it.value!!)
            }
        }

    /**
     * Only the search text is copied; searchTag and fromDate from the feed request are not used
     * for blogs.
     */
    override fun searchBlog(request: SearchFeedRequest): ApiResponse<List<BlogPreview>> {
        val requestBlog = BlogSearchRequest().apply {
            filter.setSearchText(request.search)
        }
        return loadAllBlogPreviews(requestBlog)
    }

    override fun getCommunityDocumentsCount(entityId: String): ApiResponse<Int> =
        api.getCommunityDocumentsCount(entityId)

    /**
     * Null request fields are sent as empty strings, so the api always receives three non-null
     * arguments.
     */
    override fun getCommunityDocuments(request: CommunityDocumentRequest): ApiResponse<List<CommunityDocumentResponse>> =
        api.getCommunityDocuments(
            request.entityId ?: "",
            request.parentId ?: "",
            request.search ?: ""
        )

    /**
     * Saved requests are grouped by the tab's string key, and the clear method below removes only
     * the requests for that key.
     */
    override fun getSavedSearchRequests(tabType: FeedTabType): List<FeedSearchRequest> =
        database.getFeedSearchRequestDao().getAllByType(tabType.getStringKey())

    override fun clearSavedSearchRequest(tabType: FeedTabType) =
        database.getFeedSearchRequestDao().clearByType(tabType.getStringKey())

    /**
     * Saved through the DAO's update call; the return value is whatever that call returns.
     */
    override fun addSavedSearchRequest(request: FeedSearchRequest) =
        database.getFeedSearchRequestDao().update(request)

    /**
     * Like searchBlog, this copies only the search text and then delegates to
     * loadSearchCommunities.
     */
    override fun searchCommunities(request: SearchFeedRequest): ApiResponse<List<CommunityPreview>> {
        val requestCommunity = SearchCommunityRequest().apply {
            filter.setSearchText(request.search)
        }
        return loadSearchCommunities(requestCommunity)
    }

    /**
     * Built locally and wrapped as a successful response, so no network call is made and it never
     * fails.
     */
    override fun loadFilterCompanyNews(): ApiResponse<List<FilterItem>> = getMockFilterItems()
        .let { Response.success(it) }
        .let { ApiResponse(it) }

    /**
     * Any failure, null body or empty list gives an empty list, so callers cannot tell an error
     * from having no rubrics. Each rubric becomes a FilterItem with its id turned into a string.
     */
    override fun getFilterRubricItems(): List<FilterItem> {
        val response = api.loadRubrics()
        if (response.isSuccessful) {
            val list = response.value
            if (!list.isNullOrEmpty()) return list.map { FilterItem(it.id.toString(), it.name) }
        }
        return emptyList()
    }

    /**
     * A fixed three-item list with ids "1" to "3", built without a network call.
     */
    override fun getFilterVacancyItems(): List<FilterItem> = listOf(
        FilterItem("1", "Автоматизация технологических процессов"),
        FilterItem("2", "Административное обеспечение и социальные вопросы"),
        FilterItem("3", "Все направления")
    )

    /**
     * Also a fixed local list with ids "1" to "3".
     */
    override fun getFilterAppointmentItems(): List<FilterItem> = listOf(
        FilterItem("1", "Информационные технологии"),
        FilterItem("2", "Логистика"),
        FilterItem("3", "Обеспечение энергоресурсами")
    )

    /**
     * Returns the Long from database.saveNewsFilter unchanged.
     */
    override fun saveNewsFilter(filterNews: FilterNews): Long {
        return database.saveNewsFilter(filterNews)
    }

    override fun deleteNewsFilter(filterId: Long) {
        return database.deleteNewsFilter(filterId)
    }

    override fun getSavedNewsFilters(): List<FilterNews> {
        return database.getNewsFilters()
    }

    /**
     * Only news and appointment rubrics have endpoints; every other post type gets an AppError
     * with no request.
     */
    override fun changeRubricIsSubscribe(postType: PostType, rubricSubscribeRequest: RubricSubscribeRequest): ApiResponse<List<PostRubric>> {
        val response =  when(postType) {
            NEWS, REPOST_NEWS -> api.changeRubricIsSubscribe(rubricSubscribeRequest)
            APPOINTMENT -> api.changeAppointmentRubricIsSubscribe(rubricSubscribeRequest)
            else -> ApiResponse(ApiError.AppError("type_is_unknown"))
        }

        if (response.isSuccessful && response.value != null) {
            // Every returned rubric with a non-null id is treated as subscribed; rubrics without
            // an id are dropped before listeners are told.
            val subscribedRubricIds = response.value!!.mapNotNull { it.id }
            triggerSubscribeStateChangeListeners(subscribedRubricIds)
        }

        return response
    }

    /**
     * The list does not check for duplicates, so a listener added twice is called twice per event;
     * remove deletes only the first matching entry.
     */
    override fun addPostPreviewChangeListener(listener: PostPreviewChangeListener) {
        postPreviewChangeListeners.add(listener)
    }

    override fun removePostPreviewChangeListener(listener: PostPreviewChangeListener) {
        postPreviewChangeListeners.remove(listener)
    }

    override fun addCommunityPreviewChangeListener(listener: CommunityPreviewChangeListener) {
        communityPreviewChangeListeners.add(listener)
    }

    override fun removeCommunityPreviewChangeListener(listener: CommunityPreviewChangeListener) {
        communityPreviewChangeListeners.remove(listener)
    }

    override fun addBlogPreviewChangeListener(listener: BlogPreviewChangeListener) {
        blogPreviewChangeListeners.add(listener)
    }

    override fun removeBlogPreviewChangeListener(listener: BlogPreviewChangeListener) {
        blogPreviewChangeListeners.remove(listener)
    }

    /**
     * The range 0..10 is inclusive, so it yields eleven items with ids "0" through "10", each
     * using its index in the name.
     */
    private fun getMockFilterItems(): List<FilterItem> {
        val result = mutableListOf<FilterItem>()
        for (i in 0..10) result.add(FilterItem("$i", "Новость компании $i"))
        return result
    }

    /**
     * Rubric subscription changes go to the post preview listeners through
     * onSubscribeStateChanged, not to a separate list.
     */
    private fun triggerSubscribeStateChangeListeners(subscribedRubricIds: List<String>) {
        uiHandler.post {
            postPreviewChangeListeners.forEach { it.onSubscribeStateChanged(subscribedRubricIds) }
        }
    }

    /**
     * The list is read when the runnable runs, not when it is posted, so a listener removed in the
     * meantime is skipped and one added in the meantime is called.
     */
    private fun triggerPostPreviewChangeListeners(preview: PostPreview) {
        uiHandler.post {
            postPreviewChangeListeners.forEach { it.onPostPreviewChanged(preview) }
        }
    }

    /**
     * Runs the same posted pattern on the community list.
     */
    private fun triggerCommunityPreviewChangeListeners(preview: CommunityPreview) {
        uiHandler.post {
            communityPreviewChangeListeners.forEach { it.onCommunityPreviewChanged(preview) }
        }
    }

    /**
     * Runs the same posted pattern on the blog list.
     */
    private fun triggerBlogPreviewChangeListeners(preview: BlogPreview) {
        uiHandler.post {
            blogPreviewChangeListeners.forEach { it.onBlogPreviewChanged(preview) }
        }
    }

    companion object {
        private const val INITIAL_PAGE_SIZE = 20
        private const val PAGE_SIZE = 10
    }
}
