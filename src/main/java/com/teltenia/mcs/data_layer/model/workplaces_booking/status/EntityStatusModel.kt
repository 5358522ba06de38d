/*
 * Holds the last create, update and delete timestamps for one named entity, mapped from JSON
 * through Gson. The companion constants give both the JSON keys and the stored column names, so
 * renaming one keeps both in step. Only the entity name is required. The timestamps stay raw
 * strings and default to null.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingEntityName

data class EntityStatusModel(
    @Expose
    @SerializedName(ENTITY_NAME)
    val entityName: String,
    @Expose
    @SerializedName(LAST_CREATED_AT)
    val lastCreatedAt: String? = null,
    @Expose
    @SerializedName(LAST_UPDATED_AT)
    val lastUpdatedAt: String? = null,
    @Expose
    @SerializedName(LAST_DELETED_AT)
    val lastDeletedAt: String? = null
) {
    /**
     * Converts the raw name through the enum's getByValue, so the result for an unknown name is up
     * to that method.
     */
    fun getWorkplaceEntityName(): WorkplaceBookingEntityName {
        return WorkplaceBookingEntityName.getByValue(entityName)
    }

    companion object {
        const val TABLE_NAME = "entityStatuses"

        const val ENTITY_NAME = "entityName"
        const val LAST_CREATED_AT = "lastCreatedAt"
        const val LAST_UPDATED_AT = "lastUpdatedAt"
        const val LAST_DELETED_AT = "lastDeletedAt"
    }
}
