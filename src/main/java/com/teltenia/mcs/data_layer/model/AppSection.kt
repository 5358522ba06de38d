/*
 * Describes one app section with its title, optional drawable icon, visibility, URL and tag, and
 * the companion holds fixed tag strings for five sections.
 */
package com.teltenia.mcs.data_layer.model

import androidx.annotation.DrawableRes

data class AppSection(
    val title: String,
    @DrawableRes val icon: Int?,
    val isVisible: Boolean,
    val url: String,
    val tag: String
) {
    companion object {
        const val HR_PORTAL_TAG = "hrPortal"
        const val NOTIFICATIONS_TAG = "notifications"
        const val PROFILE_TAG = "profile"
        const val FEED_TAG = "feed"
        const val SERVICES_TAG = "services"
    }
}
