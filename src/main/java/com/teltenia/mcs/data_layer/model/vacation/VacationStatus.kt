/*
 * Holds a vacation request status from the server, compared by code and name alone.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

/**
 * A vacation request status: its id, code, type and display name.
 */
class VacationStatus : Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * id and type are ignored, so statuses with the same code and name are equal even if their ids
     * differ; hashCode uses the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is VacationStatus && code == other.code && name == other.name

    override fun hashCode(): Int = Objects.hash(code, name)
}
