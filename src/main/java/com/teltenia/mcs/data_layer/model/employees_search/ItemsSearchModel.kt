package com.teltenia.mcs.data_layer.model.employees_search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of a count endpoint: how many items match.
 */
class ItemsSearchModel : Serializable {
    @Expose
    @SerializedName("count")
    var count: Int? = null
}
