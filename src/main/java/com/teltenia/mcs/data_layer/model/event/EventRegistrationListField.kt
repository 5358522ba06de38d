package com.teltenia.mcs.data_layer.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A field of an event's registration form, in display order ([sort]). [fieldId] tells which
 * kind of field it is (the user's name, or a form property with its id).
 */
class EventRegistrationListField : Serializable {
    @Expose
    @SerializedName("fieldId")
    var fieldId: String? = null

    @Expose
    @SerializedName("iblockId")
    var iblockId: Long? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("sort")
    var sort: Int? = null
}
