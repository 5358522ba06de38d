/*
 * Gson wrapper that reads a MyPortalModel from the JSON "data" key.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnrelatedModel(
    @Expose
    @SerializedName("data")
    var data: MyPortalModel
)
