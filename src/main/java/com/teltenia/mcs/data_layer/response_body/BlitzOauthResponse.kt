/*
 * Gson model that reads only a scope value. It also holds string constants naming client
 * registration parameters such as client_id and registration_access_token.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlitzOauthResponse {

    @Expose
    @SerializedName("scope")
    var scope: String? = null
    /**
     * These constants are key names only; this class never reads them.
     */
    companion object{
        const val CLIENT_ID = "client_id"
        const val CLIENT_SECRET = "client_secret"
        const val REDIRECT_URIS = "redirect_uris"
        const val SCOPE = "scope"
        const val SOFTWARE_ID = "software_id"
        const val RESPONSE_TYPES = "response_types"
        const val DEVICE_TYPE = "device_type"
        const val REGISTRATION_ACCESS_TOKEN = "registration_access_token"
    }
}
