/*
 * Holds a custom object's live state as mapped by Gson, with the JSON keys written inline. It is a
 * plain class rather than a data class, so it gets no generated equals, hashCode or copy, and two
 * instances compare by identity.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveDataCustomObjectStateModel(
    @Expose
    @SerializedName("customObjectId")
    val customObjectId: Long? = null,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("dateTimeUpdated")
    val dateTimeUpdated: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("text")
    val text: String? = null
)
