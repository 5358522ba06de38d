/*
 * Describes one disposition choice for a task: its code, display name and action, and the rules
 * for its comment.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskDetailsDispositionModel(
    @SerializedName("code") @Expose val code: String? = null,
    @SerializedName("comment_min_length") @Expose val commentMinLength: String? = null,
    @SerializedName("comment_required") @Expose val commentRequired: Boolean? = null,
    @SerializedName("disp_action") @Expose val dispAction: String? = null,
    @SerializedName("name") @Expose val name: String? = null
)
