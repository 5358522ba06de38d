/*
 * Base for the library's bitmap transformations, which subclasses write against NlmkBitmapPool
 * instead of Glide's pool. toGlideBitmapTransformation wraps a subclass in an anonymous Glide
 * BitmapTransformation. That wrapper forwards both the cache key and the transform call back to
 * the subclass, so Glide drives the whole flow.
 */
package com.teltenia.libs.utilities.images.transformations

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.teltenia.libs.utilities.images.NlmkBitmapPool
import java.security.MessageDigest

abstract class NlmkBitmapTransformation {
    protected abstract fun updateDiskCacheKey(messageDigest: MessageDigest)

    protected abstract fun transform(
        pool: NlmkBitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap

    /**
     * Each call builds a new adapter object, and the forwarded key is what Glide uses to tell
     * cached results apart.
     */
    internal fun toGlideBitmapTransformation(): BitmapTransformation =
        object : BitmapTransformation() {
            override fun updateDiskCacheKey(messageDigest: MessageDigest) =
                this@NlmkBitmapTransformation.updateDiskCacheKey(messageDigest)

            override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
            ): Bitmap = this@NlmkBitmapTransformation.transform(
                NlmkBitmapPool(pool), toTransform, outWidth, outHeight
            )
        }
}
