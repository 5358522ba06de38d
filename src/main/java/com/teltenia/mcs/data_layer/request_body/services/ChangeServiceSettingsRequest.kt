/*
 * Body pairing an Int sent as "sort" with a boolean sent as "isVisible"; both are required and
 * immutable.
 */
package com.teltenia.mcs.data_layer.request_body.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeServiceSettingsRequest(
        @SerializedName("sort")
        @Expose
        val sort: Int,
        @SerializedName("isVisible")
        @Expose
        val isVisible: Boolean)
