/*
 * Holds one community as Gson parses it, exposing it through the FeedModel and FeedFavoriteable
 * interfaces. Its id comes from communityId, its type is fixed to COMMUNITY_MIDDLE, and its
 * favorite state lives in groupIsFavorite. Equality covers the identifying, status and count
 * fields but not the type, subject, author or isProgress. hashCode hashes the same fields as
 * equals.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.CommunityType
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.FeedType
import java.io.Serializable
import java.util.Objects

open class CommunityPreview : FeedModel, FeedFavoriteable, Serializable {
    @SerializedName("id")
    @Expose
    var communityId: String = ""
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("dateCreated")
    @Expose
    var dateCreated: Long? = null
    @SerializedName("img")
    @Expose
    var img: String? = null
    @SerializedName("active")
    @Expose
    var active: Boolean? = null
    @SerializedName("closed")
    @Expose
    var closed: Boolean? = null
    @SerializedName("visible")
    @Expose
    var visible: Boolean? = null
    @SerializedName("opened")
    @Expose
    var opened: Boolean? = null
    @SerializedName("project")
    @Expose
    var project: Boolean? = null
    /**
     * The JSON key "type" maps here. On the JVM the setter is named setType, while the getter
     * keeps the name getCommunityType.
     */
    @SerializedName("type")
    @Expose
    @set:JvmName("setType")
    var communityType: CommunityType? = null
    @SerializedName("subject")
    @Expose
    var subject: CommunitySubject? = null
    @SerializedName("author")
    @Expose
    var author: User? = null
    @SerializedName("userIsMember")
    @Expose
    var userIsMember: Boolean? = null
    @SerializedName("groupIsFavorite")
    @Expose
    var groupIsFavorite: Boolean? = null
    @SerializedName("countMembers")
    @Expose
    var countMembers: Int? = null
    @SerializedName("notificationsCount")
    @Expose
    var notificationsCount: Int? = null

    /**
     * Not annotated for Gson, unlike the fields above; it stays null until code sets it.
     */
    var isProgress: Boolean? = null

    override fun getId(): String = communityId

    override fun getType(): FeedType = FeedType.COMMUNITY_MIDDLE

    /**
     * A null groupIsFavorite reads as false.
     */
    override fun isFavorite(): Boolean {
        return groupIsFavorite ?: false
    }

    /**
     * Writes the serialized groupIsFavorite field, so the change also shows in JSON output, equals
     * and hashCode.
     */
    override fun setFavorite(favorite: Boolean) {
        groupIsFavorite = favorite
    }

    /**
     * Returns img unchanged, without building a URL from it or falling back to the author.
     */
    val fullImageUrl: String?
        get() = img

    /**
     * Uses the same field list as hashCode below; the two must stay in step when fields are added.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is CommunityPreview) {
            return false
        }
        return (communityId == o.communityId
                && name == o.name
                && description == o.description
                && active == o.active
                && dateCreated == o.dateCreated
                && img == o.img
                && closed == o.closed
                && visible == o.visible
                && opened == o.opened
                && project == o.project
                && userIsMember == o.userIsMember
                && groupIsFavorite == o.groupIsFavorite
                && countMembers == o.countMembers
                && notificationsCount == o.notificationsCount)
    }

    override fun hashCode(): Int {
        return Objects.hash(
                communityId,
                name,
                description,
                active,
                dateCreated,
                img,
                closed,
                visible,
                opened,
                project,
                userIsMember,
                groupIsFavorite,
                countMembers,
                notificationsCount
        )
    }
}
