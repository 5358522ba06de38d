/*
 * Adapts FormBodyBuilder onto a Ktor FormBuilder by forwarding each part to formBuilder.append,
 * with the caller's map turned into Ktor Headers. File parts get a generated header set instead of
 * caller headers. File values are read fully into a byte array before they are appended.
 */
package com.teltenia.libs.networking.client.requests

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

internal class FormBodyBuilderImpl(
    private val formBuilder: FormBuilder
) : FormBodyBuilder {

    override fun part(
        key: String, value: String, headers: Map<String, String>
    ) {
        formBuilder.append(key, value, headers = headers.ktorHeaders())
    }

    override fun part(
        key: String, value: Number, headers: Map<String, String>
    ) {
        formBuilder.append(key, value, headers = headers.ktorHeaders())
    }

    override fun part(
        key: String, value: ByteArray, headers: Map<String, String>
    ) {
        formBuilder.append(key, value, headers = headers.ktorHeaders())
    }

    override fun partFile(
        key: String, filename: String, contentType: String?, value: ByteArray
    ) {
        formBuilder.append(key, value, headers = headersFile(filename, contentType))
    }

    override fun partFile(
        key: String, filename: String, contentType: String?, value: File
    ) {
        // readBytes loads the whole file at call time, so later changes to the file do not reach
        // the request, and a large file takes its full size in memory.
        formBuilder.append(key, value.readBytes(), headers = headersFile(filename, contentType))
    }

    private fun headersFile(
        fileName: String, contentType: String?
    ) = Headers.build {
        // Content-Type is added only when one is given; null leaves it out.
        contentType?.let { append(HttpHeaders.ContentType, it) }
        // The disposition value carries just the filename, for example photo.png yields
        // filename=photo.png.
        append(HttpHeaders.ContentDisposition, "filename=$fileName")
    }

    /**
     * Each map entry becomes one header value, and an empty map yields empty Headers.
     */
    private fun Map<String, String>.ktorHeaders(): Headers {
        return Headers.build {
            forEach { (key, value) ->
                append(key, value)
            }
        }
    }
}
