/*
 * Holds one content block of a post, filled from JSON through Gson, and derives its display kind
 * from the raw type string. Text that contains an HTML table is promoted to a web view. That kind
 * then decides both the list row type and which field serves as the item id.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.PostContentType
import com.teltenia.mcs.data_layer.enums.PostContentType.*
import com.teltenia.mcs.data_layer.enums.PostContentType.Companion.getType
import com.teltenia.mcs.data_layer.model.post_detail.PostItemType.*
import com.teltenia.mcs.extension.hasHtmlTable
import java.util.Objects

class PostItemContent : PostItem {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("src")
    @Expose
    var src: String? = null

    @SerializedName("html")
    @Expose
    var html: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("typeFile")
    @Expose
    var typeFile: String? = null

    @SerializedName("id")
    @Expose
    var id: Long? = null

    /**
     * Returns src unchanged, with no prefix or base added.
     */
    fun getFullSrc(): String? {
        return src
    }

    // HTML text containing a table is shown in a web view
    val postContentType: PostContentType
        get() {
            // Copying the mutable property into a local lets the null check smart-cast html for
            // hasHtmlTable.
            val html = this.html
            return if (getType(type) == HTML_TEXT && html != null && html.hasHtmlTable()) {
                WEB_VIEW
            } else
                getType(type)
        }

    override val postItemId: Any? get() {
        // The id comes from the field that identifies the block. For example, an IMAGE uses src,
        // while a FORM uses its numeric id.
        return when (postContentType) {
            HTML_TEXT, WEB_VIEW -> html
            IMAGE, VIDEO, FILE -> src
            FORM -> id
            UNDEFINED -> null
        }
    }

    override val postItemType: PostItemType get() {
        return when (postContentType) {
            HTML_TEXT -> POST_CONTENT_TEXT
            WEB_VIEW -> POST_CONTENT_WEB_VIEW
            IMAGE -> POST_CONTENT_IMAGE
            VIDEO -> POST_CONTENT_VIDEO
            FILE -> POST_CONTENT_FILE
            FORM -> FORM_BUTTON
            // Content with an unrecognised type is still given a text row.
            UNDEFINED -> POST_CONTENT_TEXT
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PostItemContent) return false
        return html == other.html && src == other.src && type == other.type && id == other.id
    }

    /**
     * Leaving out id here stays consistent with equals, because equal objects always share these
     * three hashed fields.
     */
    override fun hashCode(): Int {
        return Objects.hash(type, src, html)
    }
}
