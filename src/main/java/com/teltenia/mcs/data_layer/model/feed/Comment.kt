/*
 * Represents a comment or reply as Gson parses it, accepting either snake_case or camelCase JSON
 * keys. Source id, parent id and creation date each have two backing fields, one per key spelling.
 * A public property for each picks whichever field the server filled, and its setter writes only
 * one side. Equality and hashing use the id, the merged creation date and the text.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.Employee
import java.io.Serializable
import java.util.Objects

class Comment : Serializable {
    @SerializedName(ID)
    @Expose
    var id: String = ""
    @SerializedName(TEXT)
    @Expose
    var text: String? = null
    @SerializedName(SOURCE_ID)
    @Expose
    private var sourceIdSnake: String = ""
    @SerializedName(SOURCE_ID_2)
    @Expose
    private var sourceIdCamel: String = ""
    /**
     * Prefers the snake_case value; for example, source_id "" with sourceId "7" yields "7". The
     * setter writes only the snake_case field, so setting a non-empty value hides the camelCase
     * one.
     */
    var sourceId: String
        get() = if (sourceIdSnake.isEmpty()) sourceIdCamel else sourceIdSnake
        set(value) {
            sourceIdSnake = value
        }

    //если Сomment == answer, то в parentId указывается id комментария, на котороый он отвечает.
    // Если Comment не является answer, то parentId == 0;
    @SerializedName(PARENT_SOURCE_ID)
    @Expose
    private var parentSourceIdSnake: String = ""
    @SerializedName(PARENT_SOURCE_ID_2)
    @Expose
    private var parentSourceIdCamel: String = ""
    /**
     * Uses the snake_case id unless it is empty or "0"; otherwise it uses the camelCase id,
     * turning "0" into "". For example, snake "12" gives "12", snake "0" with camel "5" gives "5",
     * and snake "" with camel "0" gives "". Setting "0" or "" leaves the camelCase value in
     * effect.
     */
    var parentSourceId: String
        get() = if (parentSourceIdSnake != "0" && parentSourceIdSnake.isNotEmpty()) parentSourceIdSnake else if (parentSourceIdCamel == "0") "" else parentSourceIdCamel
        set(value) {
            parentSourceIdSnake = value;

        }
    @SerializedName(DATE_CREATE)
    @Expose
    private var dateCreate: Long? = null
    @SerializedName(DATE_CREATED)
    @Expose
    private var dateCreatedRaw: Long? = null
    /**
     * The "dateCreated" key wins over "dateCreate" when both are present. The setter writes only
     * the former, so setting null falls back to the "dateCreate" value.
     */
    var dateCreated: Long?
        get() = dateCreatedRaw ?: dateCreate
        set(value) {
            dateCreatedRaw = value;

        }
    @SerializedName(AUTHOR)
    @Expose
    var author: Employee? = null
    @SerializedName(FILES)
    @Expose
    var files: List<DownloadedFile>? = null
    /**
     * These two carry no Gson annotations, unlike the JSON fields around them.
     */
    var canComment: Boolean? = null
    var isAnswerExpanded = false

    @SerializedName("likes")
    @Expose
    var likes: Likes? = null
    @SerializedName(IS_LIKED)
    @Expose
    var isLiked: Boolean? = null

    companion object {
        const val ID = "id"
        const val TEXT = "text"
        const val PARENT_SOURCE_ID = "parent_source_id"
        const val PARENT_SOURCE_ID_2 = "parentSourceId"
        const val SOURCE_ID = "source_id"
        const val SOURCE_ID_2 = "sourceId"
        const val DATE_CREATE = "dateCreate"
        const val DATE_CREATED = "dateCreated"
        const val AUTHOR = "author"
        const val FILES = "files"
        const val IS_LIKED = "isLiked"
    }

    /**
     * Compares through the merged dateCreated property, so a comment parsed with "dateCreate"
     * equals one parsed with "dateCreated" when the times match.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is Comment) {
            return false
        }
        return id == o.id
                && dateCreated == o.dateCreated
                && text == o.text
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            dateCreated,
            text
        )
    }
}
