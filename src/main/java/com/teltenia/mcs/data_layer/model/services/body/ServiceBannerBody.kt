/*
 * Holds one banner entry parsed by Gson. Each field is bound to the JSON key named by a companion
 * constant and stays null when that key is absent.
 */
package com.teltenia.mcs.data_layer.model.services.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceBannerBody {

    @SerializedName(SORT)
    @Expose
    var sort: Int? = null

    @SerializedName(IMAGE)
    @Expose
    var image: String? = null

    @SerializedName(IMAGE_DARK)
    @Expose
    var imageDark: String? = null

    @SerializedName(TRANSITION)
    @Expose
    var transition: TransitionBody? = null

    @SerializedName(IS_VISIBLE)
    @Expose
    var isVisible: Boolean? = null

    @SerializedName(ID)
    @Expose
    var id: Long? = null

    /**
     * No args constructor for use in serialization
     *
     */
    constructor() {}

    /**
     * The keys are const because annotation arguments must be compile-time constants.
     */
    companion object {
        const val SORT = "sort"
        const val IMAGE = "image"
        const val IMAGE_DARK = "imageDark"
        const val TRANSITION = "transition"
        const val IS_VISIBLE = "isVisible"
        const val ID = "id"
    }
}
