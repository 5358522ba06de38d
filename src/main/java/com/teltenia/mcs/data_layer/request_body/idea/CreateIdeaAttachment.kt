/*
 * Describes a file attached to an idea, with all four fields nullable; Gson writes fileName as
 * "name" and fileContent as "content".
 */
package com.teltenia.mcs.data_layer.request_body.idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateIdeaAttachment(
    @Expose
    @SerializedName("ideaId")
    val ideaId: Int?,
    @Expose
    @SerializedName("name")
    val fileName: String?,
    @Expose
    @SerializedName("contentType")
    val contentType: String?,
    @Expose
    @SerializedName("content")
    val fileContent: String?
)
