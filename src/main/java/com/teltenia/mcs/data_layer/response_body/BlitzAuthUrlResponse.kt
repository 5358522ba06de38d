/*
 * Maps a client id, a client secret and a redirect URI list from the snake_case JSON keys held
 * below.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The OAuth client registered for this device.
 */
class BlitzAuthUrlResponse(
    @Expose
    @SerializedName(CLIENT_ID)
    val clientId: String?,

    @Expose
    @SerializedName(CLIENT_SECRET)
    val clientSecret: String?,

    @Expose
    @SerializedName(REDIRECT_URIS)
    val redirectUris: List<String> = emptyList()
) {
    /**
     * The annotations read these constants, so renaming a property keeps its JSON key.
     */
    companion object {
        const val CLIENT_ID = "client_id"
        const val CLIENT_SECRET = "client_secret"
        const val REDIRECT_URIS = "redirect_uris"
    }
}
