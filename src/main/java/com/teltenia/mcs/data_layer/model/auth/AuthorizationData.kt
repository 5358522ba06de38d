/*
 * Holds the OAuth client settings and PKCE code verifier as one Serializable value.
 */
package com.teltenia.mcs.data_layer.model.auth

import java.io.Serializable

class AuthorizationData(
    val clientId: String?,
    val clientSecret: String?,
    val redirectUri: String?,
    val codeVerifier: String?
) : Serializable {

    /**
     * Built on each read by appending redirectUri unencoded; null when redirectUri is null.
     */
    val logoutUrl: String?
        get() = if (redirectUri == null)
            null
        else
            "https://auth.corp.example/blitz/login/logout?post_logout_redirect_uri=$redirectUri"
}
