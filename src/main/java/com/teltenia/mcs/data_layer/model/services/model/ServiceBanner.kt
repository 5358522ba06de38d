/*
 * Domain banner with optional images and an optional transition. getImageUrl chooses the light or
 * dark image path for the current theme and turns it into a full resource address.
 */
package com.teltenia.mcs.data_layer.model.services.model

import com.teltenia.mcs.data_layer.model.transition.TransitionModel

data class ServiceBanner(
    var id: Long? = null,
    var sort: Int? = null,
    var image: String? = null,
    var imageDark: String? = null,
    var transition: TransitionModel? = null,
    var isVisible: Boolean,
) {
    fun getImageUrl(isThemeDark: Boolean): String? {
        val imageUrl = if (isThemeDark) imageDark
        else image

        // There is no fallback to the light image. A dark theme with a null or empty imageDark
        // returns null even when image is set, and a path "a.png" gets the fixed resources prefix
        // put in front of it.
        return if (imageUrl.isNullOrEmpty()) null
        else "https://mcs.example/resources/v2/$imageUrl"
    }
}
