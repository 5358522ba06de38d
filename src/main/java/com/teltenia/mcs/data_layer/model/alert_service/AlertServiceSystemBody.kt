/*
 * Gson model whose companion constants name its JSON keys; id stays 0 and the system list stays
 * empty when the key is missing.
 */
package com.teltenia.mcs.data_layer.model.alert_service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A service's id with the systems it can notify about.
 */
class AlertServiceSystemBody : Serializable {
    @Expose
    @SerializedName(ID)
    var id = 0L

    @Expose
    @SerializedName(SERVICE_SYSTEMS)
    var serviceSystems: List<AlertServiceSystem> = emptyList()

    companion object {
        const val ID: String = "id"
        const val SERVICE_SYSTEMS: String = "serviceSystems"
    }
}
