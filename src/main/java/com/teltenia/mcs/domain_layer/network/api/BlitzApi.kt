package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.auth.OauthToken
import com.teltenia.mcs.data_layer.request_body.BlitzAuthUrlRequest
import com.teltenia.mcs.data_layer.response_body.BlitzAuthUrlResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The auth host's OAuth 2.0 calls; paths resolve under "/blitz/". Null form fields are left out.
 */
interface BlitzApi {
    /**
     * Registers this device as an OAuth client; the reply carries the client id, secret and
     * redirect URIs that the sign-in page needs.
     */
    @POST("oauth/register")
    fun generateSignUrl(@Body request: BlitzAuthUrlRequest): ApiResponse<BlitzAuthUrlResponse>

    @FormUrlEncoded
    @POST("oauth/te")
    fun generateOauthToken(
        @Field("code") code: String?,
        @Field("code_verifier") codeVerifier: String?,
        @Field("redirect_uri") redirectUri: String?,
        @Field("grant_type") grantType: String,
        @Header("Authorization") authorization: String
    ): ApiResponse<OauthToken>
}
