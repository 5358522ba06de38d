/*
 * Mutable storage record for a single service. It carries display data, the popular-section
 * images, notification and badge state, favourite and visibility flags, and a transition. The
 * companion constants name the table and the columns behind each property.
 */
package com.teltenia.mcs.data_layer.model.services.entity

import com.teltenia.mcs.data_layer.model.services.body.TransitionBody

class ServiceEntity {

    var id: Long? = null
    var sort: Int? = null
    var name: String? = null
    var image: String? = null
    var imageDark: String? = null
    var imagePopular: String? = null
    var imagePopularDark: String? = null
    var isPopular: Boolean? = null
    var code: String? = null
    /**
     * This is the only field that is not nullable. It starts as an empty list, so a service loaded
     * without categories holds no ids rather than null.
     */
    var categoriesIds: List<Long> = listOf()
    var isSendNotifications: Boolean? = null  //- Нужно ли следить за уведомлениями
    var badgeCount: Int? = null //-Это число на бейдже
    var isAllowedNotifications: Boolean? = null //- Разрешить пушки
    var isVisible: Boolean? = null
    var isFavorite: Boolean? = null
    var transition: TransitionBody? = null

    companion object {
        const val TABLE_NAME = "service"

        const val ID = "id"
        const val SORT = "sort"
        const val NAME = "name"
        /**
         * The four image column names use an imgAndroid prefix and do not match their property
         * names, while every other constant below does match. Mapping code has to go through these
         * constants.
         */
        const val IMAGE = "imgAndroid"
        const val IMAGE_DARK = "imgAndroidDark"
        const val IMAGE_POPULAR = "imgAndroidPopular"
        const val IMAGE_POPULAR_DARK = "imgAndroidPopularDark"
        const val IS_POPULAR = "isPopular"
        const val CODE = "code"

        const val CATEGORIES_IDS = "categoriesIds"
        const val IS_SEND_NOTIFICATIONS = "isSendNotifications"
        const val BADGE_COUNT = "badgeCount"
        const val IS_ALLOWED_NOTIFICATIONS = "isAllowedNotifications"
        const val IS_VISIBLE = "isVisible"
        const val IS_FAVORITE = "isFavorite"
        const val TRANSITION = "transition"
    }
}
