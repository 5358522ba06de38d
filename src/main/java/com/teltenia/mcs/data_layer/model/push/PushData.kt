package com.teltenia.mcs.data_layer.model.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A push notification as the app shows it.
 */
data class PushData(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("body")
    val body: String,

    @Expose
    @SerializedName("isViewed")
    val isViewed: Boolean,

    @Expose
    @SerializedName("type")
    val type: String,

    @Expose
    @SerializedName("objectId")
    val objectId: String,

    @Expose
    @SerializedName("date")
    val date: String
) : Serializable
