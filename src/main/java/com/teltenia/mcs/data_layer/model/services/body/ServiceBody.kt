/*
 * Describes one service as received in JSON through Gson. Its key names are kept in the companion
 * so the annotations and other code share one spelling. Every field is nullable and starts null,
 * so an absent key leaves null behind. ServiceBody.toModel then supplies defaults such as an empty
 * code or false flags.
 */
package com.teltenia.mcs.data_layer.model.services.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceBody {

    @SerializedName(SORT)
    @Expose
    var sort: Int? = null

    @SerializedName(CODE)
    @Expose
    var code: String? = null

    @SerializedName(NAME)
    @Expose
    var name: String? = null

    @SerializedName(IMAGE)
    @Expose
    var image: String? = null

    @SerializedName(IMAGE_POPULAR)
    @Expose
    var imagePopular: String? = null

    @SerializedName(IMAGE_DARK)
    @Expose
    var imageDark: String? = null

    @SerializedName(IMAGE_POPULAR_DARK)
    @Expose
    var imagePopularDark: String? = null

    /**
     * The nested object is parsed into a TransitionBody and stays null when the key is missing.
     */
    @SerializedName(TRANSITION)
    @Expose
    var transition: TransitionBody? = null

    @SerializedName(IS_VISIBLE)
    @Expose
    var isVisible: Boolean? = null

    @SerializedName(IS_POPULAR)
    @Expose
    var isPopular: Boolean? = null

    @SerializedName(IS_FAVORITE)
    @Expose
    var isFavorite: Boolean? = null

    /**
     * Stays nullable here. ServiceCategoryBody.toModel counts a null as 0 when it adds up a
     * category's badges, while ServiceBody.toModel passes it on as null.
     */
    @SerializedName(BADGE_COUNT)
    @Expose
    var badgeCount: Int? = null

    @SerializedName(IS_SEND_NOTIFICATIONS)
    @Expose
    var isSendNotifications: Boolean? = null

    @SerializedName(ID)
    @Expose
    var id: Long? = null

    /**
     * No args constructor for use in serialization
     *
     */
    constructor() {}

    companion object {
        const val SORT = "sort"
        const val CODE = "code"
        const val NAME = "name"
        const val IMAGE = "image"
        const val IMAGE_POPULAR = "imagePopular"
        const val IMAGE_DARK = "imageDark"
        const val IMAGE_POPULAR_DARK = "imagePopularDark"
        const val TRANSITION = "transition"
        const val IS_VISIBLE = "isVisible"
        const val IS_POPULAR = "isPopular"
        const val IS_FAVORITE = "isFavorite"
        const val BADGE_COUNT = "badgeCount"
        const val IS_SEND_NOTIFICATIONS = "isSendNotifications"
        const val ID = "id"
    }
}
