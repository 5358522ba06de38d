/*
 * Converts an AppSectionsResponse into AppSection models, using a tag-to-icon map and a fallback
 * section list. Each menu item's tag selects its icon, and missing values get defaults.
 */
@file:JvmName("AppSectionsResponseKt")

package com.teltenia.mcs.data_layer.response_body

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.AppSection

/**
 * A tag missing from this map, or a null tag, gives a null icon.
 */
private val appSectionIcons = mapOf(
    "feed" to R.drawable.icon_tabbar_today_32,
    "services" to R.drawable.nlmk_ic_tabbar_layers_32,
    "hrPortal" to R.drawable.ic_navbar_hrportal,
    "notifications" to R.drawable.nlmk_ic_tabbar_notifications_32,
    "profile" to R.drawable.nlmk_ic_tabbar_profile_32
)

/**
 * Three of the five mapped tags appear here, each visible with an empty url.
 */
val defaultAppSections: List<AppSection> = listOf(
    AppSection("Лента", appSectionIcons["feed"], true, "", "feed"),
    AppSection("Сервисы", appSectionIcons["services"], true, "", "services"),
    AppSection("Уведомления", appSectionIcons["notifications"], true, "", "notifications"),
)

fun AppSectionsResponse.toAppSectionList(): List<AppSection> {
    // A null data or menuItems returns an empty list, not defaultAppSections.
    return (this.data?.menuItems ?: return emptyList()).map {
        AppSection(
            title = it.name ?: "unknown",
            icon = appSectionIcons[it.tag],
            isVisible = it.state == "enabled",
            url = it.url ?: "",
            tag = it.tag ?: ""
        )
    }
}
