/*
 * Gson body naming one service by a nullable id, plus the ids of its systems, which default to an
 * empty list.
 */
package com.teltenia.mcs.data_layer.request_body.alert_service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceRequestBody {
    @SerializedName(value = "serviceId")
    @Expose
    var serviceId:Long? = null

    @SerializedName(value = "systems")
    @Expose
    var systems:List<Long> = listOf()
}
