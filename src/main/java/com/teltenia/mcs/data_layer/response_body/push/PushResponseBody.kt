/*
 * Maps one push notification record from JSON: identifiers, title, body, viewed flag, creation
 * time and type, all nullable so missing keys stay null. Serializable lets instances be passed
 * where Java serialization is required.
 */
package com.teltenia.mcs.data_layer.response_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushResponseBody : Serializable {

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("body")
    val body: String? = null

    @Expose
    @SerializedName("objectId")
    val objectId: String? = null

    @Expose
    @SerializedName("isViewed")
    val isViewed: Boolean? = null

    @Expose
    @SerializedName("createdAt")
    val createdAt: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null
}
