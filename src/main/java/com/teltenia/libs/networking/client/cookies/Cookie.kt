/*
 * Holds one cookie's attributes as a value. Only name and value are required; the rest default to
 * zero, null, false or an empty map.
 */
package com.teltenia.libs.networking.client.cookies

import java.time.LocalDateTime

data class Cookie(
    val name: String,
    val value: String,
    val maxAge: Int = 0,
    val expires: LocalDateTime? = null,
    val domain: String? = null,
    val path: String? = null,
    val secure: Boolean = false,
    val httpOnly: Boolean = false,
    val extensions: Map<String, String?> = emptyMap()
)
