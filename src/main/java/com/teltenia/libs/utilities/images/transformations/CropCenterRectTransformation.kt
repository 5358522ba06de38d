/*
 * Scales and crops the source through Glide's TransformationUtils.centerCrop to the width and
 * height fixed at construction, ignoring the size Glide requests.
 */
package com.teltenia.libs.utilities.images.transformations

import android.graphics.Bitmap
import androidx.annotation.Px
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.teltenia.libs.utilities.images.NlmkBitmapPool
import java.security.MessageDigest

data class CropCenterRectTransformation(
    @Px private val width: Int,
    @Px private val height: Int
) : NlmkBitmapTransformation() {
    companion object {
        private const val ID: String =
            "com.teltenia.libs.utilities.images.transformations.CropCenterRectTransformation"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both sizes go into the key, so 100×50 and 50×100 crops are cached separately.
        messageDigest.update("$ID-$width-$height".toByteArray())
    }

    override fun transform(
        pool: NlmkBitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap =
        TransformationUtils.centerCrop(pool.internalPool, toTransform, width, height)
}
