/*
 * Mutable storage record for a service banner, with every field nullable and defaulting to null.
 * The companion constants name the table and its columns, and each column name is spelled exactly
 * like its property.
 */
package com.teltenia.mcs.data_layer.model.services.entity

import com.teltenia.mcs.data_layer.model.services.body.TransitionBody

class ServiceBannerEntity {

    var id: Long? = null
    var sort: Int? = null
    var image: String? = null
    var imageDark: String? = null
    /**
     * Holds the network body type rather than the domain transition model.
     */
    var transition: TransitionBody? = null
    var isVisible: Boolean? = null

    companion object {
        const val TABLE_NAME = "serviceBanner"

        const val ID = "id"
        const val SORT = "sort"
        const val IMAGE = "image"
        const val IMAGE_DARK = "imageDark"
        const val TRANSITION = "transition"
        const val IS_VISIBLE = "isVisible"
    }
}
