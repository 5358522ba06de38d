/*
 * Describes a service category: sort orders, light and dark image paths, visibility and layout
 * flags, its services and an optional badge total, with helpers for name search, themed image URLs
 * and badge checks.
 */
package com.teltenia.mcs.data_layer.model.services.model

import java.util.Locale

data class ServiceCategory(
    var id: Long? = null,
    var sort: Int,
    var sortExpandedList: Int,
    var name: String? = null,
    var image: String? = null,
    var imageDark: String? = null,
    var isVisible: Boolean,
    var isExpandedList: Boolean,
    var isCard: Boolean,
    var services: List<ServiceModel> = emptyList(),
    var totalBadgeCount: Int? = null
) {
    /**
     * Lowercases both sides with the root locale; a null name never matches.
     */
    fun isNameContains(searchText: String) = name?.lowercase(Locale.ROOT)
        ?.contains(searchText.lowercase(Locale.ROOT)) ?: false

    fun getImageUrl(isDarkTheme: Boolean): String? {
        val imageUrl = if (isDarkTheme) imageDark else image
        if (imageUrl.isNullOrEmpty()) {
            return null
        }
        return "https://portal.example/resources/v2/$imageUrl"
    }

    /**
     * Null and zero both count as no badge.
     */
    fun hasTotalBadgeCount() = totalBadgeCount != null && totalBadgeCount!! > 0

}
