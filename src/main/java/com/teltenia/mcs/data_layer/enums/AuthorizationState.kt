/*
 * Three authorization states, one marking unauthenticated with an error.
 */
package com.teltenia.mcs.data_layer.enums

enum class AuthorizationState {
    IS_NOT_AUTH,
    IS_NOT_AUTH_WITH_ERROR,
    IS_AUTH
}
