/*
 * Holds the nested transition object that banners and services carry. Gson binds its three keys
 * through the companion constants, and each field stays null until parsed.
 */
package com.teltenia.mcs.data_layer.model.services.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransitionBody {

    @SerializedName(TYPE)
    @Expose
    var type: String? = null

    @SerializedName(VALUE)
    @Expose
    var value: String? = null

    @SerializedName(IS_WEB_VIEW)
    @Expose
    var isWebView: Boolean? = null

    /**
     * No args constructor for use in serialization
     *
     */
    constructor() {}

    companion object {
        const val TYPE = "type"
        const val VALUE = "value"
        const val IS_WEB_VIEW = "isWebView"
    }
}
