/*
 * Holds one selectable value of a registration form property. Gson binds it from JSON, and it is
 * Java-serializable.
 */
package com.teltenia.mcs.data_layer.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class EventRegistrationFormPropertiesValue : Serializable {
    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("isDefault")
    var isDefault: Boolean? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * Compares id, name and isDefault, and hashCode hashes the same three, so equal values hash
     * alike. A null field equals a null field.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EventRegistrationFormPropertiesValue) return false
        return id == other.id && name == other.name && isDefault == other.isDefault
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name, isDefault)
    }
}
