/*
 * Mutable storage record for a service category, with all fields nullable. The companion constants
 * give the table name and the column names used for each field.
 */
package com.teltenia.mcs.data_layer.model.services.entity

class ServiceCategoryEntity {

    var id: Long? = null
    var sort: Int? = null
    /**
     * Holds a second ordering that is separate from sort and sits next to the isExpandedList flag.
     */
    var sortExpandedList: Int? = null
    var name: String? = null
    var image: String? = null
    var imageDark: String? = null
    var isVisible: Boolean? = null
    var isExpandedList: Boolean? = null
    var isCard: Boolean? = null
    var totalBadgeCount: Int? = null

    companion object {
        const val TABLE_NAME = "serviceCategory"

        const val ID = "id"
        const val SORT = "sort"
        const val SORT_EXPANDED_LIST = "sortExpandedList"
        const val NAME = "name"
        /**
         * These two column names differ from the image and imageDark property names. Any mapping
         * code must therefore use the constants, because reusing the property names would miss the
         * columns.
         */
        const val IMAGE = "imgAndroid"
        const val IMAGE_DARK = "imgAndroidDark"
        const val IS_VISIBLE = "isVisible"
        const val IS_EXPANDED_LIST = "isExpandedList"
        const val IS_CARD = "isCard"
        const val TOTAL_BADGE_COUNT = "totalBadgeCount"
    }
}
