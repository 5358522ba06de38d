/*
 * Crops the largest centred circle that fits the source. The radius is half the shorter side. A
 * square ARGB_8888 bitmap twice that radius is taken from the pool, and cropCircle is called with
 * a null center. The fixed ID is the whole cache key, and the requested outWidth and outHeight are
 * not used.
 */
package com.teltenia.libs.utilities.images.transformations

import android.graphics.Bitmap
import com.teltenia.libs.utilities.images.NlmkBitmapPool
import com.teltenia.libs.utilities.images.extensions.cropCircle
import java.security.MessageDigest
import kotlin.math.min
import kotlin.math.roundToInt

class CropCenterCircleTransformation : NlmkBitmapTransformation() {
    companion object {
        private const val ID: String =
            "com.teltenia.libs.utilities.images.transformations.CropCenterCircleTransformation"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun transform(
        pool: NlmkBitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Each side is halved with integer division before the minimum is taken, so a 101×60
        // source gives radius 30 and a 60×60 output.
        val radius: Float =
            min(toTransform.width / 2, toTransform.height / 2).toFloat()
        return pool.get(
            (radius * 2).roundToInt(),
            (radius * 2).roundToInt(),
            Bitmap.Config.ARGB_8888
        ).also { output ->
            toTransform.cropCircle(radius, null, output)
        }
    }
}
