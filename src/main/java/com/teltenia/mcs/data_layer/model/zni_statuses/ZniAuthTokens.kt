/*
 * Holds the token response Gson parses; every field is nullable with a null default, so any key
 * absent from the JSON simply stays null.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZniAuthTokens(
    @Expose @SerializedName("plainTextToken") val plainTextToken: String? = null,
    @Expose @SerializedName("successful") val successful: Boolean? = null,
    @Expose @SerializedName("tokenDescription") val tokenDescription: String? = null,
    @Expose @SerializedName("tokenForUserKey") val tokenForUserKey: String? = null,
    @Expose @SerializedName("tokenValidityTimeInMonths") val tokenValidityTimeInMonths: Int? = null
)
