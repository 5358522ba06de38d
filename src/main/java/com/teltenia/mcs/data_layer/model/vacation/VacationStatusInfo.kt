/*
 * A vacation status record read with Gson, with a companion that holds a table name and column
 * names. Those column names match the serialized field names one for one, so storage and JSON use
 * the same keys.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacationStatusInfo {

    companion object {
        const val TABLE_NAME = "vacationStatuses"

        const val ID = "id"
        const val NAME = "name"
        const val TYPE = "type"
        const val IS_DELETED = "isDeleted"
        const val ORDER = "order"
        const val CODE = "code"
        const val DATE_CREATED = "dateCreated"
        const val DATE_UPDATED = "dateUpdated"
    }

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("isDeleted")
    var isDeleted: Boolean? = null

    @Expose
    @SerializedName("order")
    var order: Int? = null

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("dateCreated")
    var dateCreated: Long? = null

    @Expose
    @SerializedName("dateUpdated")
    var dateUpdated: Long? = null

}
