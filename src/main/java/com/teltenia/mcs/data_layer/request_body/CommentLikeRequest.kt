/*
 * Carries a comment ID, a like flag and a news ID, which Gson writes under the names given in
 * SerializedName.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentLikeRequest(

    @SerializedName("commentId")
    @Expose
    private val commentId: Int,

    @SerializedName("isLiked")
    @Expose
    private val isLiked: Boolean,

    @SerializedName("newsId")
    @Expose
    private val newsId: Int

)
