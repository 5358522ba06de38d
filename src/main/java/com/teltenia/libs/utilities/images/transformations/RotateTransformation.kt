/*
 * Rotates the source by a fixed angle through the rotate extension. It takes nothing from the pool
 * and ignores the requested output size.
 */
package com.teltenia.libs.utilities.images.transformations

import android.graphics.Bitmap
import com.teltenia.libs.utilities.images.NlmkBitmapPool
import com.teltenia.libs.utilities.images.extensions.rotate
import java.security.MessageDigest

/**
 * As a data class, equality and hashCode follow degrees.
 */
data class RotateTransformation(
    private val degrees: Float
) : NlmkBitmapTransformation() {
    companion object {
        private const val ID: String =
            "com.teltenia.libs.utilities.images.transformations.RotateTransformation"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The angle is part of the key, so each rotation caches separately; 90f appends "-90.0".
        messageDigest.update("$ID-$degrees".toByteArray())
    }

    override fun transform(
        pool: NlmkBitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap =
        toTransform.rotate(degrees)
}
