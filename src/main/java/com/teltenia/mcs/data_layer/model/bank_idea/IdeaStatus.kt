/*
 * Serializable Gson model with a nullable id and name, both left null when the JSON lacks them.
 */
package com.teltenia.mcs.data_layer.model.bank_idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A status an idea passes through.
 */
class IdeaStatus : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
