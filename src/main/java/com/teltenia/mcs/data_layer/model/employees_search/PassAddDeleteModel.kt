/*
 * Serves as the Gson target for a response carrying a successful flag, a title, a message and a
 * numeric passKey. Each field stays null when its key is absent from the JSON.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PassAddDeleteModel {
    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Typed Long so keys beyond the Int range still parse. It is null when the response omits it.
     */
    @SerializedName("passKey")
    @Expose
    var passKey: Long? = null

    /**
     * Nullable, so a missing flag stays distinguishable from an explicit false.
     */
    @SerializedName("successful")
    @Expose
    var successful: Boolean? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    override fun toString(): String {
        return "PassAddDeleteModel(title=$title, message=$message, successful=$successful, passKey=$passKey)"
    }
}
