/*
 * Request body for a vacations list query, serialized by Gson with the JSON names held in the
 * companion constants.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are private and have no getters, so only serialization reads them; each filter is null
 * unless the caller passes it.
 */
class VacationsListRequestsBody(
    @SerializedName(USER_CODE)
    @Expose private val userCode: String? = null,
    @SerializedName(APPROVER_USER_CODE)
    @Expose private val approverUserCode: String? = null,
    @SerializedName(TYPE)
    @Expose private val type: Int? = null,
    @SerializedName(STATUS)
    @Expose private val status: String? = null
) {
    companion object {
        const val USER_CODE = "userCode"
        const val APPROVER_USER_CODE = "approverUserCode"
        const val TYPE = "type"
        const val STATUS = "status"
    }
}
