/*
 * Declares the feed contract: saved searches and news filters, loading and searching posts, blogs
 * and communities, and likes, favorites, subscriptions, comments and post creation. Most
 * operations return an ApiResponse, so callers check success before reading a value. A few return
 * plain values with no failure wrapper: saved searches, community types and subjects, rubric,
 * vacancy and appointment filter items, and getMyBlog. Three add/remove listener pairs let
 * observers follow changes to blog, community and post previews, and implementations decide when
 * they fire.
 */
package com.teltenia.mcs.domain_layer.manager.feed_manager

import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.CommunityType
import com.teltenia.mcs.data_layer.entity.FeedSearchRequest
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.enums.FeedTabType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.feed.BlogDetail
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.Comment
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.data_layer.model.feed.PostDetail
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed.PostRubric
import com.teltenia.mcs.data_layer.request_body.BlogSearchRequest
import com.teltenia.mcs.data_layer.request_body.CommunityChangeMemberRequest
import com.teltenia.mcs.data_layer.request_body.CommunityDocumentRequest
import com.teltenia.mcs.data_layer.request_body.CreatePostRequest
import com.teltenia.mcs.data_layer.request_body.InfoCommunityPostsRequest
import com.teltenia.mcs.data_layer.request_body.InfoFeedRequest
import com.teltenia.mcs.data_layer.request_body.InfoNewsRequest
import com.teltenia.mcs.data_layer.request_body.NewCommentRequest
import com.teltenia.mcs.data_layer.request_body.RubricSubscribeRequest
import com.teltenia.mcs.data_layer.request_body.SearchBlogRequest
import com.teltenia.mcs.data_layer.request_body.SearchCommunityRequest
import com.teltenia.mcs.data_layer.request_body.SearchFeedRequest
import com.teltenia.mcs.data_layer.request_body.SubscribeBlogRequest
import com.teltenia.mcs.data_layer.response_body.CommunityDirectoriesResponse
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.data_layer.response_body.FeedSearchResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface FeedManager {
    /**
     * Saved searches are read and cleared per tab type, while addSavedSearchRequest takes only the
     * request itself.
     */
    fun getSavedSearchRequests(tabType: FeedTabType): List<FeedSearchRequest>

    fun addSavedSearchRequest(searchRequest: FeedSearchRequest)

    fun clearSavedSearchRequest(tabType: FeedTabType)

    fun loadFavorites(timestamp: Long): ApiResponse<List<PostPreview>>

    fun searchNews(searchRequest: SearchFeedRequest): ApiResponse<List<PostPreview>>

    fun searchAll(searchRequest: SearchFeedRequest): ApiResponse<FeedSearchResponse>

    /**
     * Overloaded: this variant takes the generic SearchFeedRequest shared with searchNews,
     * searchAll and searchBlog, and the next takes a community-specific SearchCommunityRequest.
     * Kotlin picks the overload from the argument's static type.
     */
    fun searchCommunities(searchRequest: SearchFeedRequest): ApiResponse<List<CommunityPreview>>

    fun searchCommunities(searchRequest: SearchCommunityRequest): ApiResponse<List<CommunityPreview>>

    fun searchBlog(searchRequest: SearchFeedRequest): ApiResponse<List<BlogPreview>>

    /**
     * Needs the PostType alongside the request and answers with a list of rubrics rather than a
     * single one.
     */
    fun changeRubricIsSubscribe(
        postType: PostType,
        subscribeRequest: RubricSubscribeRequest
    ): ApiResponse<List<PostRubric>>

    /**
     * Takes and returns a whole PostPreview rather than a bare flag, as do changePostIsFavorite
     * and addNewsView.
     */
    fun changeNewsIsLiked(postPreview: PostPreview): ApiResponse<PostPreview>

    /**
     * The comment and its news item are identified by Int ids, and the wanted like state is passed
     * explicitly instead of being toggled.
     */
    fun changeCommentIsLiked(commentId: Int, isLiked: Boolean, newsId: Int): ApiResponse<Comment>

    fun changePostIsFavorite(postPreview: PostPreview): ApiResponse<PostPreview>

    fun addNewsView(postPreview: PostPreview): ApiResponse<PostPreview>

    fun loadNewsPreviews(newsRequest: InfoNewsRequest): ApiResponse<List<PostPreview>>

    fun loadFeedPreviews(infoFeedRequest: InfoFeedRequest): ApiResponse<List<PostPreview>>

    fun loadBlogPostPreviews(request: SearchBlogRequest): ApiResponse<List<PostPreview>>

    /**
     * Community types and subjects come back as plain lists, so these calls report no failure to
     * the caller.
     */
    fun getCommunityTypes(): List<CommunityType>

    fun getCommunitySubjects(): List<CommunitySubject>

    /**
     * Community ids here are Strings, as in loadCommunityDetail, while changeCommentIsLiked uses
     * Int ids.
     */
    fun getCommunityDocumentsCount(communityId: String): ApiResponse<Int>

    fun getCommunityDocuments(request: CommunityDocumentRequest): ApiResponse<List<CommunityDocumentResponse>>

    fun loadCommunityDirectories(): ApiResponse<CommunityDirectoriesResponse>

    /**
     * Drafts and published previews take the same InfoCommunityPostsRequest type.
     */
    fun loadCommunityPostDrafts(request: InfoCommunityPostsRequest): ApiResponse<List<PostPreview>>

    fun loadCommunityPostPreviews(request: InfoCommunityPostsRequest): ApiResponse<List<PostPreview>>

    /**
     * postId and logId both default to null, so a caller can name just one of them next to the
     * required type.
     */
    fun loadPostDetail(postId: String? = null, type: PostType, logId: String? = null): ApiResponse<PostDetail>

    /**
     * Returns the Long id that deleteNewsFilter later takes to remove the same filter.
     */
    fun saveNewsFilter(filterNews: FilterNews): Long

    fun getSavedNewsFilters(): List<FilterNews>

    fun deleteNewsFilter(filterId: Long)

    /**
     * Company filter items come through ApiResponse, while the rubric, vacancy and appointment
     * items below are plain lists.
     */
    fun loadFilterCompanyNews(): ApiResponse<List<FilterItem>>

    fun getFilterRubricItems(): List<FilterItem>

    fun getFilterVacancyItems(): List<FilterItem>

    fun getFilterAppointmentItems(): List<FilterItem>

    /**
     * bitrixUserId is nullable, and this contract leaves the null case to the implementation.
     */
    fun loadBlogDetail(bitrixUserId: String?): ApiResponse<BlogDetail>

    fun loadAllBlogPreviews(): ApiResponse<List<BlogPreview>>

    /**
     * Overload taking a BlogSearchRequest, whereas the no-argument version carries no search
     * criteria.
     */
    fun loadAllBlogPreviews(request: BlogSearchRequest): ApiResponse<List<BlogPreview>>

    fun loadFavoriteBlogPreviews(): ApiResponse<List<BlogPreview>>

    fun loadSubscriptionBlogPreviews(): ApiResponse<List<BlogPreview>>

    /**
     * Returns an ApiResponse of BlogDetail, whereas getMyBlog below returns a BlogPreview directly
     * with no failure wrapper.
     */
    fun loadMyBlog(): ApiResponse<BlogDetail>

    fun getMyBlog(): BlogPreview

    /**
     * Answers with the blog's full detail after the subscription change.
     */
    fun changeBlogIsSubscribed(subscribeRequest: SubscribeBlogRequest): ApiResponse<BlogDetail>

    fun loadBlogPostDrafts(request: SearchBlogRequest): ApiResponse<List<PostPreview>>

    /**
     * To stop notifications, pass the same listener instance to the matching remove method.
     */
    fun addBlogPreviewChangeListener(listener: BlogPreviewChangeListener)

    fun removeBlogPreviewChangeListener(listener: BlogPreviewChangeListener)

    fun addCommunityPreviewChangeListener(listener: CommunityPreviewChangeListener)

    fun removeCommunityPreviewChangeListener(listener: CommunityPreviewChangeListener)

    fun addPostPreviewChangeListener(listener: PostPreviewChangeListener)

    fun removePostPreviewChangeListener(listener: PostPreviewChangeListener)

    /**
     * userId is nullable here, unlike the community ids used elsewhere.
     */
    fun loadUserCommunities(userId: String?): ApiResponse<List<CommunityPreview>>

    fun getFavoriteCommunities(): ApiResponse<List<CommunityPreview>>

    fun loadMyUserCommunities(): ApiResponse<List<CommunityPreview>>

    fun loadSubscriptionCommunities(): ApiResponse<List<CommunityPreview>>

    fun loadSearchCommunities(request: SearchCommunityRequest): ApiResponse<List<CommunityPreview>>

    fun loadCommunityDetail(communityId: String): ApiResponse<CommunityDetail>

    /**
     * Returns the community's detail after the membership change.
     */
    fun changeCommunityIsMember(changeMemberRequest: CommunityChangeMemberRequest): ApiResponse<CommunityDetail>

    fun createPost(request: CreatePostRequest): ApiResponse<PostDetail>

    /**
     * The PostType tells which kind of post the String id refers to, and the response is a list of
     * comments, not only the new one.
     */
    fun sendPostComment(postId: String, newCommentRequest: NewCommentRequest, postType: PostType): ApiResponse<List<Comment>>
}
