package com.teltenia.mcs.data_layer.model.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether pushes of one service are allowed.
 */
data class ServicePushOption(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("serviceCode")
    val serviceCode: String,

    @Expose
    @SerializedName("isAllowed")
    val isAllowed: Boolean
) : Serializable
