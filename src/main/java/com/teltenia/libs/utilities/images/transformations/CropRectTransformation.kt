/*
 * Cuts a rectangular region out of the source. A pool bitmap with the source's config is sized to
 * the part of rect that lies inside the source, and crop then copies into it. rect's toString
 * forms the cache key, and as a data class its equality also follows rect.
 */
package com.teltenia.libs.utilities.images.transformations

import android.graphics.Bitmap
import android.graphics.Rect
import com.teltenia.libs.utilities.images.NlmkBitmapPool
import com.teltenia.libs.utilities.images.extensions.crop
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

data class CropRectTransformation(
    private val rect: Rect
) : NlmkBitmapTransformation() {
    companion object {
        private const val ID: String =
            "com.teltenia.libs.utilities.images.transformations.CropRectTransformation"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID-$rect".toByteArray())
    }

    override fun transform(
        pool: NlmkBitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Negative left or top values are clamped to zero, so sizes are measured from the first
        // pixel inside the source.
        val left = max(0, rect.left)
        val top = max(0, rect.top)
        // Each side is the smaller of the rect's extent and what remains of the source. For a
        // 100×80 source and rect (20,10,150,50), the output is 80×40.
        return pool.get(
            min(toTransform.width - left, rect.right - left),
            min(toTransform.height - top, rect.bottom - top),
            toTransform.config
        ).also { output ->
            toTransform.crop(rect, output)
        }
    }
}
