/*
 * Immutable request body carrying one reopen comment, which Gson writes under the key
 * "comment_reopen".
 */
package com.teltenia.mcs.data_layer.request_body.hazard_statement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HazardStatementRevisionRequest (

    @Expose
    @SerializedName("comment_reopen")
    val commentReopen: String
)
