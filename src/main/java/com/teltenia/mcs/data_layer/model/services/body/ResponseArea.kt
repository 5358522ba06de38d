package com.teltenia.mcs.data_layer.model.services.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An area of responsibility for malfunction requests: requests name it by [group], people see
 * [name]. Equal by value, so it can key a filter map.
 */
data class ResponseArea(
    @Expose
    @SerializedName("group")
    val group: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null
) : Serializable
