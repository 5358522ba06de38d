/*
 * Request body for publishing an idea, sending only its id under the key ideaId.
 */
package com.teltenia.mcs.data_layer.request_body.idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PublishIdeaRequest(
    @Expose
    @SerializedName("ideaId")
    val id: Int?
)
