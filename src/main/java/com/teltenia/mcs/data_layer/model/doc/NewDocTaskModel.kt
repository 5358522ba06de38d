/*
 * Holds one page of new document tasks parsed from JSON, pairing the task list with its pagination
 * details.
 */
package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewDocTaskModel(
    @Expose
    @SerializedName("data")
    val data: List<NewDocTaskBodyModel>,
    @Expose
    @SerializedName("pagination")
    val pagination: DocPaginateModel
)
