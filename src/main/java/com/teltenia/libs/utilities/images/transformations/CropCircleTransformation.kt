/*
 * Crops a circle of a fixed pixel radius into a square ARGB_8888 bitmap taken from the pool. The
 * optional center is passed through to cropCircle unchanged. Unlike the centred variant, the
 * output size depends only on the radius and not on the source.
 */
package com.teltenia.libs.utilities.images.transformations

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.annotation.Px
import com.teltenia.libs.utilities.images.NlmkBitmapPool
import com.teltenia.libs.utilities.images.extensions.cropCircle
import java.security.MessageDigest
import kotlin.math.roundToInt

class CropCircleTransformation(
    @Px private val radius: Float,
    private val center: PointF? = null
) : NlmkBitmapTransformation() {
    companion object {
        private const val ID: String =
            "com.teltenia.libs.utilities.images.transformations.CropCircleTransformation"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The center's toString is part of the key, so a null center and each distinct point get
        // separate cache entries.
        messageDigest.update("$ID-$radius-$center".toByteArray())
    }

    override fun transform(
        pool: NlmkBitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap =
        pool.get(
            (radius * 2).roundToInt(),
            (radius * 2).roundToInt(),
            Bitmap.Config.ARGB_8888
        ).also { output ->
            toTransform.cropCircle(radius, center, output)
        }
}
