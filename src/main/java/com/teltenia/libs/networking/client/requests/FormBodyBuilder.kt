/*
 * Lists the multipart parts a caller can add: text, byte or number parts with optional extra
 * headers, and file parts that carry a filename and an optional content type.
 */
package com.teltenia.libs.networking.client.requests

import java.io.File

interface FormBodyBuilder {

    fun part(
        key: String, value: String, headers: Map<String, String> = mapOf()
    )

    fun part(
        key: String, value: ByteArray, headers: Map<String, String> = mapOf()
    )

    fun part(
        key: String, value: Number, headers: Map<String, String> = mapOf()
    )

    fun partFile(
        key: String, filename: String, contentType: String? = null, value: ByteArray
    )

    fun partFile(
        key: String, filename: String, contentType: String? = null, value: File
    )

}
