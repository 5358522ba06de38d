/*
 * Gson body for an OAuth authorization-code exchange. The caller supplies the code, redirect URI
 * and code verifier, any of which may be null; with Gson's default settings, null values are left
 * out of the JSON.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlitzOauthRequest(
    @Expose
    @SerializedName(CODE)
    private val code: String?,

    @Expose
    @SerializedName(REDIRECT_URI)
    private val redirectUri: String?,

    @Expose
    @SerializedName(CODE_VERIFIER)
    private val codeVerifier: String?
) {
    /**
     * Fixed for every instance, so this body always requests the authorization_code grant.
     */
    @Expose
    @SerializedName(GRANT_TYPE)
    private val grantType: String = "authorization_code"

    companion object {
        const val CODE = "code"
        const val CODE_VERIFIER = "code_verifier"
        const val GRANT_TYPE = "grant_type"
        const val REDIRECT_URI = "redirect_uri"
    }
}
