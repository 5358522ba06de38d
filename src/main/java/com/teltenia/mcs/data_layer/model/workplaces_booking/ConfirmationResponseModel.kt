/*
 * Wraps one optional message string from JSON; it is null when the key is absent.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmationResponseModel(
    @Expose
    @SerializedName("message")
    val message: String? = null
)
