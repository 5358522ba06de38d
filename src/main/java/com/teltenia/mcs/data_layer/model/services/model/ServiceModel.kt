/*
 * Describes a single Serializable service entry: identity, code, ordering, light and dark images
 * for normal and popular display, a transition, flags and category links. Its name search and
 * image URL helpers work the same way as those of ServiceCategory. update copies another
 * instance's content into this one in place. equals and hashCode compare by value over the same
 * set of fields.
 */
package com.teltenia.mcs.data_layer.model.services.model

import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import java.io.Serializable
import java.util.Locale
import java.util.Objects

class ServiceModel(
    var id: Long? = null,
    var code: String,
    var sort: Int,
    var name: String? = null,
    var image: String? = null,
    var imagePopular: String? = null,
    var imageDark: String? = null,
    var imagePopularDark: String? = null,
    var transition: TransitionModel? = null,
    var isVisible: Boolean,
    var isPopular: Boolean,
    var isFavorite: Boolean,
    var categoriesIds: List<Long> = emptyList(),
    var badgeCount: Int? = null,
    var isSendNotifications: Boolean,
    var isAllowedNotifications: Boolean = true
) : Serializable {
    /**
     * Null when the name is null or empty.
     */
    val nameFirstLetter: Char? get() = name?.firstOrNull()

    /**
     * Matching is a root-locale, case-insensitive substring test; an empty search text matches any
     * non-null name.
     */
    fun isNameContains(searchText: String) =
        name?.lowercase(Locale.ROOT)
            ?.contains(searchText.lowercase(Locale.ROOT)) ?: false

    /**
     * Returns null for a null or empty path, so callers never get the bare base URL.
     */
    fun getImageUrl(isThemeDark: Boolean): String? {
        val url = if (isThemeDark) imageDark else image
        if (url.isNullOrEmpty()) {
            return null
        }
        return "https://portal.example/resources/v2/$url"
    }
    /**
     * Picks the theme variant the same way as getImageUrl, but from the popular-display image
     * paths.
     */
    fun getImagePopularUrl(isThemeDark: Boolean): String? {
        val url = if (isThemeDark) imagePopularDark else imagePopular
        if (url.isNullOrEmpty()) {
            return null
        }
        return "https://portal.example/resources/v2/$url"
    }

    /**
     * Leaves id, badgeCount and isAllowedNotifications unchanged, so the existing identity, badge
     * and notification permission are kept through the copy.
     */
    fun update(serviceModel: ServiceModel) {
        sort = serviceModel.sort
        code = serviceModel.code
        name = serviceModel.name
        image = serviceModel.image
        imagePopular = serviceModel.imagePopular
        imageDark = serviceModel.imageDark
        imagePopularDark = serviceModel.imagePopularDark
        transition = serviceModel.transition
        isVisible = serviceModel.isVisible
        isPopular = serviceModel.isPopular
        isFavorite = serviceModel.isFavorite
        categoriesIds = serviceModel.categoriesIds
        isSendNotifications = serviceModel.isSendNotifications
    }

    /**
     * imageDark and imagePopularDark are not compared, so instances that differ only in their dark
     * images are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ServiceModel) {
            return false
        }
        return id == other.id
                && code == other.code
                && sort == other.sort
                && name == other.name
                && image == other.image
                && imagePopular == other.imagePopular
                && transition == other.transition
                && isVisible == other.isVisible
                && isPopular == other.isPopular
                && isFavorite == other.isFavorite
                && categoriesIds == other.categoriesIds
                && badgeCount == other.badgeCount
                && isSendNotifications == other.isSendNotifications
                && isAllowedNotifications == other.isAllowedNotifications
    }

    /**
     * Hashes exactly the fields that equals compares, so equal instances always have equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            code,
            sort,
            name,
            image,
            imagePopular,
            transition,
            isVisible,
            isPopular,
            isFavorite,
            categoriesIds,
            badgeCount,
            isSendNotifications,
            isAllowedNotifications
        )
    }
}
