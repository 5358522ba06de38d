/*
 * Models one entry of an alert service's systems list, with its subscription flag.
 */
package com.teltenia.mcs.data_layer.model.alert_service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class AlertServiceSystem : Serializable {
    @Expose
    @SerializedName(ID)
    var id = 0L

    @Expose
    @SerializedName(NAME)
    var name: String? = null

    /**
     * Gson builds this class through its no-argument constructor, so the flag stays false when the
     * key is missing.
     */
    @Expose
    @SerializedName(IS_SUBSCRIBE)
    var isSubscribe = false

    override fun equals(other: Any?): Boolean {
        return if (other is AlertServiceSystem) {
            id == other.id && name == other.name && isSubscribe == other.isSubscribe
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name, isSubscribe)
    }

    /**
     * Returns a new instance with the same three fields; AlertService.copy uses it so that system
     * toggles on a copy stay separate.
     */
    fun copy(): AlertServiceSystem {
        val copy = AlertServiceSystem()
        copy.id = this.id
        copy.name = this.name
        copy.isSubscribe = this.isSubscribe
        return copy
    }

    companion object {
        const val ID: String = "id"
        const val NAME: String = "name"
        const val IS_SUBSCRIBE: String = "isSubscribe"
    }
}
