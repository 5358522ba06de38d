/*
 * Declares how callers obtain UserDetails for a given application name.
 */
package com.teltenia.libs.networking.client.requests

interface UserDetailsFactory {
    fun create(appName: String): UserDetails
}
