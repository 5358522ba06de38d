/*
 * Describes a service category from JSON, including the services it contains as ServiceBody items,
 * with Gson filling fields by the companion key names. ServiceCategoryBody.toModel later turns
 * null flags and sort values into false and 0, and it adds up the services' badge counts.
 */
package com.teltenia.mcs.data_layer.model.services.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceCategoryBody {

    @SerializedName(SORT_EXPANDED_LIST)
    @Expose
    var sortExpandedList: Int? = null

    @SerializedName(IS_CARD)
    @Expose
    var isCard: Boolean? = null

    @SerializedName(IS_EXPANDED_LIST)
    @Expose
    var isExpandedList: Boolean? = null

    @SerializedName(SORT)
    @Expose
    var sort: Int? = null

    @SerializedName(NAME)
    @Expose
    var name: String? = null

    @SerializedName(IMAGE)
    @Expose
    var image: String? = null

    @SerializedName(IMAGE_DARK)
    @Expose
    var imageDark: String? = null

    @SerializedName(IS_VISIBLE)
    @Expose
    var isVisible: Boolean? = null

    @SerializedName(ID)
    @Expose
    var id: Long? = null

    /**
     * Starts as an empty list, so a category whose JSON has no services key maps to no services
     * and a badge total of 0.
     */
    @SerializedName(SERVICES)
    @Expose
    var services: List<ServiceBody> = listOf()

    /**
     * No args constructor for use in serialization
     *
     */
    constructor() {}

    companion object {
        const val SORT_EXPANDED_LIST = "sortExpandedList"
        const val IS_CARD = "isCard"
        const val IS_EXPANDED_LIST = "isExpandedList"
        const val SORT = "sort"
        const val NAME = "name"
        const val IMAGE = "image"
        const val IMAGE_DARK = "imageDark"
        const val IS_VISIBLE = "isVisible"
        const val ID = "id"
        const val SERVICES = "services"
    }
}
