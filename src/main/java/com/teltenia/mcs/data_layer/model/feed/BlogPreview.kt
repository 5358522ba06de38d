/*
 * Holds one blog entry as Gson parses it from JSON, and lets other code handle it through the
 * FeedModel and FeedFavoriteable interfaces. The id, type and favorite methods map those
 * interfaces onto the JSON fields. The favorite flag is stored as a nullable value but is reported
 * as a plain boolean. Equality covers only the id, description, favorite flag and creation date,
 * so two previews that differ only in author or counts compare equal.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.FeedType
import java.io.Serializable
import java.util.Objects

open class BlogPreview : FeedModel, FeedFavoriteable, Serializable {
    @SerializedName("id")
    @Expose
    var blogId: String? = ""
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("isFavorite")
    @Expose
    private var isFavorite: Boolean? = null
    @SerializedName("dateCreated")
    @Expose
    var dateCreated: Long? = null
    @SerializedName("author")
    @Expose
    var author: Employee? = null
    @SerializedName("isSubscription")
    @Expose
    var isSubscription: Boolean? = null
    @SerializedName("countSubscriptions")
    @Expose
    var countSubscriptions: Int? = null

    /**
     * Carries no Gson annotations, unlike the JSON fields above, and stays null until code sets
     * it.
     */
    var isProgress: Boolean? = null

    override fun getId(): String? = blogId

    override fun getType(): FeedType = FeedType.BLOG_MIDDLE

    /**
     * A missing (null) flag reads as not favorite.
     */
    override fun isFavorite(): Boolean {
        return isFavorite == true
    }

    override fun setFavorite(favorite: Boolean) {
        isFavorite = favorite
    }

    // Raw nullable value of the "isFavorite" field
    fun favoriteFlag(): Boolean? {
        return isFavorite
    }

    /**
     * This overload accepts null, which returns the flag to the unknown state. A non-null Kotlin
     * argument resolves to the Boolean overload above, which has the same effect.
     */
    fun setFavorite(value: Boolean?) {
        this.isFavorite = value
    }

    /**
     * Delegates to the author's image URL, and is null when there is no author.
     */
    open val fullImageUrl: String?
        get() = if (author != null) {
            author?.getFullImageUrl()
        } else {
            null
        }

    /**
     * Author, subscription state, subscription count and isProgress are left out. hashCode below
     * hashes the same four fields, so equal objects share a hash.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is BlogPreview) {
            return false
        }
        return (blogId == o.blogId
                && description == o.description
                && isFavorite == o.isFavorite
                && dateCreated == o.dateCreated)
    }

    override fun hashCode(): Int {
        return Objects.hash(blogId, description, isFavorite, dateCreated)
    }
}
