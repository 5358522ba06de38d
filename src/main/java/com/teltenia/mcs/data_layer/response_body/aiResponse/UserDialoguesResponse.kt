/*
 * Gson fills one page of a user's dialogs together with the paging totals.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The three counts are kept exactly as sent, and this class never checks them against the length
 * of content.
 */
data class UserDialoguesResponse(
    @Expose
    @SerializedName("totalElements")
    val totalElements: Int,
    @Expose
    @SerializedName("totalPages")
    val totalPages: Int,
    @Expose
    @SerializedName("size")
    val size: Int,
    @Expose
    @SerializedName("content")
    val content: List<ContentItemResponseBody>,
)
