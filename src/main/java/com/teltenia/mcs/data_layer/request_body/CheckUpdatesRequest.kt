package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson request body with three nullable private values, each written under a key taken from the
 * companion constants rather than under its property name. Being a data class, it gets value-based
 * equals and toString.
 */
data class CheckUpdatesRequest(
    @Expose
    @SerializedName(CODE)
    private val osVersion: String?,

    @Expose
    @SerializedName(REDIRECT_URI)
    private val redirectUri: String?,

    @Expose
    @SerializedName(CODE_VERIFIER)
    private val codeVerifier: String?
) {
    companion object {
        const val CODE = "code"
        const val CODE_VERIFIER = "code_verifier"
        const val GRANT_TYPE = "grant_type"
        const val REDIRECT_URI = "redirect_uri"
    }
}
