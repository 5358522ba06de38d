/*
 * Declares the Retrofit endpoints for the information feed: news, blogs, communities and their
 * posts, comments, rubrics, favorites, community documents and registration forms. Every path is
 * relative, so Retrofit resolves it against the base URL of the instance that creates this
 * interface. Each method returns its payload wrapped in ApiResponse instead of a Call. Mutations
 * send a request object as the body and get the changed entity or list back. Detail reads pass
 * identifiers as query parameters, while list and search reads use POST with a body.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.IdNameLongModel
import com.teltenia.mcs.data_layer.model.event.EventRegistrationForm
import com.teltenia.mcs.data_layer.model.event.EventRegistrationSendFormRequest
import com.teltenia.mcs.data_layer.model.event.SendConstructionFormResponse
import com.teltenia.mcs.data_layer.model.feed.BlogDetail
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.Comment
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.PostDetail
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed.PostRubric
import com.teltenia.mcs.data_layer.request_body.BlogSearchRequest
import com.teltenia.mcs.data_layer.request_body.CommentLikeRequest
import com.teltenia.mcs.data_layer.request_body.CommunityChangeMemberRequest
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
import com.teltenia.mcs.data_layer.request_body.SubscribeBlogRequest
import com.teltenia.mcs.data_layer.response_body.CommunityDirectoriesResponse
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FeedApi {
    /**
     * The three view counters for blog posts, community posts and news share IdRequest and a
     * PostPreview result, and differ only in path.
     */
    @PUT("v1/mobile/info/blog/post/view/")
    fun addBlogPostView(@Body request: IdRequest): ApiResponse<PostPreview>

    @PUT("v1/mobile/info/community/post/view/")
    fun addCommunityPostView(@Body request: IdRequest): ApiResponse<PostPreview>

    @PUT("v1/mobile/info/news/view/")
    fun addNewsView(@Body request: IdRequest): ApiResponse<PostPreview>

    /**
     * Both rubric subscription calls, this one and changeRubricIsSubscribe, take
     * RubricSubscribeRequest and return the whole rubric list rather than the single changed
     * rubric.
     */
    @POST("v1/mobile/info/appointment/rubric/")
    fun changeAppointmentRubricIsSubscribe(@Body request: RubricSubscribeRequest): ApiResponse<List<PostRubric>>

    /**
     * This path has no trailing slash, unlike most here. Retrofit sends the path exactly as
     * written, so adding or removing the slash changes the URL the server sees.
     */
    @POST("v1/mobile/info/blog/subscribe")
    fun changeBlogIsSubscribed(@Body request: SubscribeBlogRequest): ApiResponse<BlogDetail>

    @POST("v1/mobile/info/blog/post/favorite/")
    fun changeBlogPostIsFavorite(@Body request: PostFavoriteRequest): ApiResponse<PostPreview>

    /**
     * Likes for blog posts, community posts and news all reuse NewsLikeRequest and go out as PUT,
     * whereas favorites for the same entities go out as POST.
     */
    @PUT("v1/mobile/info/blog/post/like/")
    fun changeBlogPostIsLiked(@Body request: NewsLikeRequest): ApiResponse<PostPreview>

    /**
     * Returns the single updated Comment rather than the post that holds it.
     */
    @PUT("v2/mobile/info/news/like/comment/")
    fun changeCommentIsLiked(@Body request: CommentLikeRequest): ApiResponse<Comment>

    /**
     * Membership changes go through this one PUT, and the refreshed CommunityDetail comes back.
     */
    @PUT("v1/mobile/info/community/user/")
    fun changeCommunityIsMember(@Body request: CommunityChangeMemberRequest): ApiResponse<CommunityDetail>

    @POST("v1/mobile/info/community/post/favorite/")
    fun changeCommunityPostIsFavorite(@Body request: PostFavoriteRequest): ApiResponse<PostPreview>

    @PUT("v1/mobile/info/community/post/like/")
    fun changeCommunityPostIsLiked(@Body request: NewsLikeRequest): ApiResponse<PostPreview>

    @POST("v1/mobile/info/news/favorite/")
    fun changeNewsIsFavorite(@Body request: PostFavoriteRequest): ApiResponse<PostPreview>

    @PUT("v1/mobile/info/news/like/")
    fun changeNewsIsLiked(@Body request: NewsLikeRequest): ApiResponse<PostPreview>

    @POST("v1/mobile/info/rubric/")
    fun changeRubricIsSubscribe(@Body request: RubricSubscribeRequest): ApiResponse<List<PostRubric>>

    /**
     * Blog and community post creation both take CreatePostRequest and return the full PostDetail.
     * Publication state is set through the separate set*DraftState and set*PublishState calls,
     * which send only an IdRequest.
     */
    @POST("v1/mobile/info/blog/post/")
    fun createBlogPost(@Body request: CreatePostRequest): ApiResponse<PostDetail>

    @POST("v1/mobile/info/community/post/")
    fun createCommunityPost(@Body request: CreatePostRequest): ApiResponse<PostDetail>

    /**
     * Blog, post, feed, news and community listings use POST with a body under v2, so their
     * parameters travel in the body rather than in the query string.
     */
    @POST("v2/mobile/info/blog/all")
    fun getAllBlogPreviews(@Body request: BlogSearchRequest): ApiResponse<List<BlogPreview>>

    @GET("v1/mobile/info/appointments/details/")
    fun getAppointmentDetail(@Query("id") id: String?, @Query("logId") logId: String?): ApiResponse<PostDetail>

    @GET("v1/mobile/info/blog/details")
    fun getBlogDetail(@Query("bitrixUserId") bitrixUserId: String?): ApiResponse<BlogDetail>

    /**
     * Here id is non-null, so unlike getAppointmentDetail and getNewsDetail it is always written
     * to the query string.
     */
    @GET("v1/mobile/info/blog/post/")
    fun getBlogPostDetail(@Query("id") id: String): ApiResponse<PostDetail>

    @POST("v2/mobile/info/blog/posts/")
    fun getBlogPosts(@Body request: SearchBlogRequest): ApiResponse<List<PostPreview>>

    @GET("v1/mobile/info/community/details/")
    fun getCommunityDetail(@Query("id") id: String): ApiResponse<CommunityDetail>

    /**
     * Takes no parameters; one call returns the whole CommunityDirectoriesResponse.
     */
    @GET("v1/mobile/info/communities/directories/")
    fun getCommunityDirectories(): ApiResponse<CommunityDirectoriesResponse>

    /**
     * This path lacks the info segment used by the other community calls. All three query values
     * are non-null, so Retrofit always writes each one into the URL.
     */
    @GET("v1/mobile/community/documents")
    fun getCommunityDocuments(
        @Query("entityId") entityId: String,
        @Query("parentId") parentId: String,
        @Query("search") search: String
    ): ApiResponse<List<CommunityDocumentResponse>>

    /**
     * Returns a bare Int for the same entityId parameter that getCommunityDocuments takes.
     */
    @GET("v1/mobile/community/documents/count")
    fun getCommunityDocumentsCount(@Query("entityId") entityId: String): ApiResponse<Int>

    @GET("v1/mobile/info/community/post/")
    fun getCommunityPostDetail(@Query("id") id: String): ApiResponse<PostDetail>

    @POST("v2/mobile/info/community/posts/")
    fun getCommunityPosts(@Body request: InfoCommunityPostsRequest): ApiResponse<List<PostPreview>>

    /**
     * fromDate is a Long and is written into the query string as its decimal digits.
     */
    @GET("v1/mobile/info/posts/favorites/")
    fun getFavorites(@Query("fromDate") fromDate: Long): ApiResponse<List<PostPreview>>

    @POST("v2/mobile/info/feed/")
    fun getFeed(@Body request: InfoFeedRequest): ApiResponse<List<PostPreview>>

    @POST("v2/mobile/info/news/")
    fun getNews(@Body infoNewsRequest: InfoNewsRequest): ApiResponse<List<PostPreview>>

    @GET("v1/mobile/info/news/details/")
    fun getNewsDetail(@Query("id") id: String?, @Query("logId") logId: String?): ApiResponse<PostDetail>

    @GET("v1/mobile/info/user/blogs")
    fun getUserBlogPreviews(@Query("type") type: String): ApiResponse<List<BlogPreview>>

    @GET("v1/mobile/info/user/communities/")
    fun getUserCommunities(@Query("type") type: String, @Query("bitrixUserId") bitrixUserId: String? = null): ApiResponse<List<CommunityPreview>>

    /**
     * formId is nullable and is left out of the URL when null. This GET path ends in a slash,
     * while sendForm posts to the same path without one.
     */
    @GET("v2/mobile/info/form/")
    fun loadForm(@Query("id") formId: Long?): ApiResponse<EventRegistrationForm>

    @GET("v1/mobile/info/rubrics/")
    fun loadRubrics(): ApiResponse<List<IdNameLongModel>>

    @POST("v2/mobile/info/community/list/")
    fun searchCommunities(@Body request: SearchCommunityRequest): ApiResponse<List<CommunityPreview>>

    /**
     * All three comment senders share NewCommentRequest and return the whole PostDetail, so the
     * new comment arrives inside the refreshed post.
     */
    @POST("v1/mobile/info/blog/post/comment/")
    fun sendBlogPostComment(@Body request: NewCommentRequest): ApiResponse<PostDetail>

    @POST("v1/mobile/info/community/post/comment/")
    fun sendCommunityPostComment(@Body request: NewCommentRequest): ApiResponse<PostDetail>

    @POST("v2/mobile/info/form")
    fun sendForm(@Body request: EventRegistrationSendFormRequest): ApiResponse<SendConstructionFormResponse>

    @POST("v1/mobile/info/news/comment/")
    fun sendNewsComment(@Body request: NewCommentRequest): ApiResponse<PostDetail>

    /**
     * Draft and publish switches exist separately for blog and community posts. Each sends only
     * the post id and returns the updated PostDetail.
     */
    @POST("v1/mobile/info/blog/post/draft/")
    fun setBlogPostDraftState(@Body request: IdRequest): ApiResponse<PostDetail>

    @POST("v1/mobile/info/blog/post/publish/")
    fun setBlogPostPublishState(@Body request: IdRequest): ApiResponse<PostDetail>

    @POST("v1/mobile/info/community/post/draft/")
    fun setCommunityPostDraftState(@Body request: IdRequest): ApiResponse<PostDetail>

    @POST("v1/mobile/info/community/post/publish/")
    fun setCommunityPostPublishState(@Body request: IdRequest): ApiResponse<PostDetail>
}
