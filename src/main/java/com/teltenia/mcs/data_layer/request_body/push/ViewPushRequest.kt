/*
 * Serializable body pairing an optional serviceCode with an optional list of push ids under
 * "pushIds"; both default to null.
 */
package com.teltenia.mcs.data_layer.request_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ViewPushRequest(
        @SerializedName("serviceCode")
        @Expose
        val serviceCode: String? = null,
        @SerializedName("pushIds")
        @Expose
        val pushIds: List<String>? = null
): Serializable
