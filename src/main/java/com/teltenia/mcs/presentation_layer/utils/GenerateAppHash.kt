/*
 * Both functions build an 11-character hash from "packageName fingerprint". They apply SHA-256,
 * encode the result in Base64 without line breaks, and keep the first 11 characters.
 * generateAppHash removes the colons from a given SHA-1 text and lowercases it. getAppHash uses
 * the first signer's certificate characters. On any exception, the first returns an empty string
 * and the second returns null.
 */
package com.teltenia.mcs.presentation_layer.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

fun generateAppHash(
    packageName: String,
    sha1Key: String
): String {
    try {
        val fgp = sha1Key.replace(":", "").lowercase()
        val inputString = "$packageName $fgp"
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest(inputString.toByteArray())

        val base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP)

        // The 32 digest bytes encode to 44 Base64 characters, of which the first 11 are kept.
        return base64Str.substring(0, 11)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun getAppHash(context: Context): String? {
    try {
        val pn = context.packageName
        val fgp = context.packageManager.getPackageInfo(pn, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo.apkContentsSigners[0].toCharsString()

        val inputString = "$pn $fgp"
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest(inputString.toByteArray(StandardCharsets.UTF_8))
        val base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP)

        return base64Str.substring(0, 11)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
