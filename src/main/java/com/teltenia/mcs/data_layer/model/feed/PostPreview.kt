/*
 * Models one post summary that Gson maps from JSON by the serialized names on its fields. The same
 * object serves three roles: a feed entry of fixed type NEWS, a post item of fixed type REPOST,
 * and the data behind a menu button showing the title and creation date. getFirstCommentPreview
 * turns the first comment into styled text with the author's name in bold. equals and hashCode
 * compare most serialized fields by value, so two separately parsed copies of the same post
 * compare equal.
 */
package com.teltenia.mcs.data_layer.model.feed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.FeedType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.post_detail.PostItem
import com.teltenia.mcs.data_layer.model.post_detail.PostItemType
import com.teltenia.mcs.extension.fromHtml
import com.teltenia.mcs.extension.withoutImageTags
import com.teltenia.mcs.presentation_layer.view_holder.MenuButtonViewHolder
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

open class PostPreview : FeedModel, Serializable, PostItem, MenuButtonViewHolder.Data<PostPreview> {

    @Expose
    @SerializedName("id")
    var postId: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("isFavorite")
    var isFavorite: Boolean = false

    @Expose
    @SerializedName("type")
    var typeString: String? = null

    @Expose
    @SerializedName("countLikes")
    var countLikes: Int = 0

    @Expose
    @SerializedName("countViews")
    var countViews: Int = 0

    @Expose
    @SerializedName("countComments")
    var countComments: Int = 0

    @Expose
    @SerializedName("isLiked")
    var isLiked: Boolean = false

    @Expose
    @SerializedName("rubric")
    var rubric: PostRubric? = null

    /**
     * Nullable, unlike isFavorite and isLiked, so it can hold null as well as its false default.
     */
    @Expose
    @SerializedName("isRubric")
    var isRubric: Boolean? = false

    @Expose
    @SerializedName("communityId")
    var communityId: String? = null

    @Expose
    @SerializedName("author")
    var author: Employee? = null

    @Expose
    @SerializedName("community")
    var communityPreview: CommunityPreview? = null

    /**
     * Open so that a subclass can override it; equals and hashCode read it through the property.
     */
    @Expose
    @SerializedName("data")
    open var data: PostDetail? = null

    @Expose
    @SerializedName("dateCreated")
    var dateCreated: Long? = null

    @Expose
    @SerializedName("canComment")
    var canComment: Boolean? = null

    @Expose
    @SerializedName("isDraft")
    var isDraft: Boolean? = null

    @Expose
    @SerializedName("isView")
    var isView: Boolean? = null

    var isProgress: Boolean? = null

    @Expose
    @SerializedName("tags")
    var tags: List<String>? = null

    @Expose
    @SerializedName("firstComment")
    var firstComment: Comment? = null

    /**
     * Mapping the raw string to a PostType, including a null or unknown value, is left to
     * PostType.getType.
     */
    fun getPostType(): PostType {
        return PostType.getType(typeString)
    }

    override fun getId(): String? = postId

    /**
     * Always NEWS, whatever typeString holds; the post's own kind comes from getPostType.
     */
    override fun getType(): FeedType {
        return FeedType.NEWS
    }

    /**
     * A null title, an empty one and a whitespace-only one all count as no title: "  " trims to ""
     * and gives false.
     */
    fun hasTitle(): Boolean {
        return !title?.trim().isNullOrEmpty()
    }

    fun getFullImageUrl(): String? {
        return imageUrl
    }

    /**
     * Always REPOST for every post preview.
     */
    override val postItemType: PostItemType get() {
        return PostItemType.REPOST
    }

    override val postItemId: String? get() {
        return postId
    }

    /**
     * Joins the author's full name and the comment text with a space, strips image tags, parses
     * the HTML, then bolds the first N characters, where N is the name's length. For example, the
     * name "Ann Lee" (7 characters) and the text "<b>hi</b>" give "Ann Lee hi" with characters 0
     * to 7 bold. When there is no comment, author or name, N is 0 and nothing is bolded.
     */
    fun getFirstCommentPreview(): SpannableString {
        val nonFormattedString = "${firstComment?.author?.getFullName()} ${firstComment?.text}"
            .withoutImageTags()

        val formattedString = nonFormattedString.fromHtml()
        val span = SpannableString(formattedString)
        val nameSpan = StyleSpan(Typeface.BOLD)
        span.setSpan(nameSpan, 0, firstComment?.author?.getFullName()?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    /**
     * Returns an anonymous object whose getters read title and dateCreated on each access, so the
     * button reflects later changes to this preview.
     */
    override fun getMenuButtonDataObject(context: Context): MenuButtonViewHolder.DataObject<PostPreview> {
        return object : MenuButtonViewHolder.DataObject<PostPreview> {
            override val topText: String?
                get() = title

            override val bottomText: String
                get() {
                    // dateCreated is formatted as epoch milliseconds in the device's locale and
                    // time zone; a null date falls back to 0, which gives the epoch date.
                    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    return sdf.format(dateCreated ?: 0L)
                }

            override val drawableEnd: Int
                get() = R.drawable.arrow_right_small

            override val isBottomTextSecondary: Boolean
                get() = true

            override val isTopTextSecondary: Boolean
                get() = false
        }
    }

    override val menuButtonId: String? get() = postId

    /**
     * Changes only in tags, firstComment, canComment or isProgress do not make two previews
     * unequal. The check uses "is", so an instance of a subclass can compare equal to a plain
     * PostPreview.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is PostPreview) return false

        return postId == other.postId &&
                title == other.title &&
                description == other.description &&
                imageUrl == other.imageUrl &&
                typeString == other.typeString &&
                isFavorite == other.isFavorite &&
                isRubric == other.isRubric &&
                dateCreated == other.dateCreated &&
                isLiked == other.isLiked &&
                countLikes == other.countLikes &&
                countViews == other.countViews &&
                countComments == other.countComments &&
                rubric == other.rubric &&
                communityId == other.communityId &&
                isFavorite == other.isFavorite &&
                author == other.author &&
                data == other.data &&
                isDraft == other.isDraft &&
                isView == other.isView &&
                communityPreview == other.communityPreview
    }

    /**
     * Hashes the same fields that equals compares; any field added to one must be added to the
     * other to keep equal objects' hashes equal.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            postId,
            title,
            description,
            imageUrl,
            isFavorite,
            typeString,
            isRubric,
            dateCreated,
            isLiked,
            countLikes,
            countViews,
            countComments,
            rubric,
            communityId,
            author,
            data,
            isDraft,
            isView,
            communityPreview
        )
    }
}
