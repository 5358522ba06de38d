/*
 * Holds a post being created, either a blog post or a community post, and is Serializable so it
 * can be passed as a whole. Only the two factory methods can build it, and postType cannot change
 * afterwards. The media-file fields sit beside the Gson-annotated fields but carry no annotations
 * themselves.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.AttachedFileModel
import com.teltenia.mcs.data_layer.model.MediaFile
import java.io.Serializable

class CreatePostRequest private constructor(
    val postType: PostType
) : Serializable {

    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("postRights")
    var postRights: List<String> = emptyList()

    /**
     * файлы, прикрепленные к посту
     */
    var attachedMediaFiles: MutableList<MediaFile>? = null
    @Expose
    @SerializedName("files")
    var attachedFiles: List<AttachedFileModel>? = null
    @Expose
    @SerializedName("img")
    var mainImage: AttachedFileModel? = null
    @Expose
    @SerializedName("isPublish")
    var isPublish: Boolean = false
    @Expose
    @SerializedName("communityId")
    var communityId: String? = null
    var mainImageFile: MediaFile? = null


    /**
     * Needs both title and text to be non-null and non-empty; a title with empty text gives false.
     */
    fun isValid(): Boolean = !title.isNullOrEmpty() && !text.isNullOrEmpty()


    companion object {
        fun createForBlogPost(): CreatePostRequest = CreatePostRequest(PostType.BLOG_POST)

        // The communityId is copied as given, so a null value is accepted here.
        fun createForCommunityPost(communityId: String?) =
            CreatePostRequest(PostType.COMMUNITY_POST).apply { this.communityId = communityId }
    }
}
