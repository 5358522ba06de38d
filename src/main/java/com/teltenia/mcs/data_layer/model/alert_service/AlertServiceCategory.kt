/*
 * Models an alert service category read from JSON, plus a selected flag that has no JSON key.
 */
package com.teltenia.mcs.data_layer.model.alert_service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class AlertServiceCategory : Serializable {
    @Expose
    @SerializedName(ID)
    var id = 0L

    @Expose
    @SerializedName(NAME)
    var name: String? = null

    @Expose
    @SerializedName(ACTIVE)
    var active: Boolean? = null

    var selected = false

    /**
     * selected takes part in equals and hashCode, so flipping it changes the hash; an instance
     * held in a hash set or used as a map key must not be changed in place.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AlertServiceCategory) {
            id == other.id && name == other.name && active == other.active && selected == other.selected
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name, active, selected)
    }

    companion object {
        const val ID: String = "id"
        const val NAME: String = "name"
        const val ACTIVE: String = "active"
    }
}
