/*
 * Gson body pairing a nullable id with isSubscribe; as a data class it also gets value equality
 * and copy().
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RubricSubscribeRequest(
    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName("isSubscribe")
    @Expose
    val isSubscribe: Boolean
)
