/*
 * Gson body with a single isSubscribe flag, set once through the constructor.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RubricNewSubscribeRequest(
    @SerializedName("isSubscribe")
    @Expose
    private val isSubscribe: Boolean
)
