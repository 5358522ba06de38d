/*
 * Gson model of an OAuth token response. Each @SerializedName maps a property to its JSON key, and
 * @Expose keeps the property when Gson is set to serialize only exposed fields. accessToken,
 * expiresIn and tokenType can be reassigned in place, while idToken, scope and refreshToken
 * cannot.
 */
package com.teltenia.mcs.data_layer.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OauthToken(

    @SerializedName(ID_TOKEN)
    @Expose
    val idToken: String,

    @SerializedName(ACCESS_TOKEN)
    @Expose
    var accessToken: String,

    @SerializedName(EXPIRES_IN)
    @Expose
    var expiresIn: Long,

    @SerializedName(SCOPE)
    @Expose
    val scope: String,

    @SerializedName(REFRESH_TOKEN)
    @Expose
    val refreshToken: String,

    @SerializedName(TOKEN_TYPE)
    @Expose
    var tokenType: String
) {

    /**
     * These JSON key names are used by the annotations above.
     */
    companion object {
        const val ID_TOKEN = "id_token"
        const val SCOPE = "scope"
        const val REFRESH_TOKEN = "refresh_token"
        const val TOKEN_TYPE = "token_type"
        const val ACCESS_TOKEN = "access_token"
        const val EXPIRES_IN = "expires_in"
    }
}
