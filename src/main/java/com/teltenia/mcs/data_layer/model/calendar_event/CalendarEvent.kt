/*
 * Holds one calendar event as Gson maps it from JSON. The two date fields may be null, and the
 * last two fields read the keys dateCreate and dateUpdate.
 */
package com.teltenia.mcs.data_layer.model.calendar_event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalendarEvent(
    @Expose val id: Long,
    @Expose val title: String,
    @Expose val dateStart: Long?,
    @Expose val dateEnd: Long?,
    @Expose val description: String,
    @Expose val location: String,
    @Expose val sourceId: Long,
    @Expose val entityType: String,
    @Expose val createdBy: Long,
    @Expose val modifiedBy: Long,
    @Expose @SerializedName("dateCreate") val dateCreated: String,
    @Expose @SerializedName("dateUpdate") val dateUpdated: String
) {
}
