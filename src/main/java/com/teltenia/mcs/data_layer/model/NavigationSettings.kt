/*
 * Flags for which navigation sections show a mark; every flag defaults to false, so sections that
 * are not given stay unmarked.
 */
package com.teltenia.mcs.data_layer.model

class NavigationSettings(
    val isFeedMarkEnabled: Boolean = false,
    val isRedesignServicesMarkEnabled: Boolean = false,
    val isServicesMarkEnabled: Boolean = false,
    val isNotificationsMarkEnabled: Boolean = false,
    val isProfileMarkEnabled: Boolean = false
)
