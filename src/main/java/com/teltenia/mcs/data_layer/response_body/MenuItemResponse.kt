package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * One section of the app's bottom menu as the server configures it. As in MenuItemsResponse, the
 * JSON keys are the field names.
 */
class MenuItemResponse : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var tag: String? = null

    @Expose
    var state: String? = null

    @Expose
    var url: String? = null
}
