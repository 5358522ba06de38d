/*
 * Represents a building record that Gson reads from JSON, with every property nullable and null by
 * default. The JSON keys come from companion constants, so the same strings serve @SerializedName
 * and any code that needs the key names. Timestamps stay as raw strings and are not parsed here.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuildingModel(
    @Expose
    @SerializedName(DATE_TIME_RECORD_CHANGED)
    val dateTimeRecordChanged: String? = null,

    @Expose
    @SerializedName(NAME)
    val name: String? = null,

    @Expose
    @SerializedName(DESCRIPTION)
    val description: String? = null,

    @Expose
    @SerializedName(ID)
    val id: Long? = null,

    @Expose
    @SerializedName(CREATED_AT)
    val createdAt: String? = null,

    @Expose
    @SerializedName(UPDATED_AT)
    val updatedAt: String? = null
) {
    /**
     * Changing one of these values changes the JSON key that its field binds to.
     */
    companion object {
        const val TABLE_NAME = "buildings"
        const val DATE_TIME_RECORD_CHANGED = "dateTimeRecordChanged"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val ID = "id"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
    }
}
