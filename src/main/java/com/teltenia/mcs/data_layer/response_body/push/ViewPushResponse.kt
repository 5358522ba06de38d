/*
 * Carries the unviewed count from JSON; null when the key is absent.
 */
package com.teltenia.mcs.data_layer.response_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ViewPushResponse(
    @Expose
    @SerializedName("unviewed")
    val unviewed: Int? = null
) : Serializable
