/*
 * Exposes a Glide BitmapPool through a class of its own and forwards each call unchanged. The
 * constructor and the wrapped pool are internal, so only this module can create one or reach the
 * pool.
 */
package com.teltenia.libs.utilities.images

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class NlmkBitmapPool internal constructor(internal val internalPool: BitmapPool) {

    val maxSize: Long
        get() = internalPool.maxSize

    fun setSizeMultiplier(sizeMultiplier: Float) {
        internalPool.setSizeMultiplier(sizeMultiplier)
    }

    fun put(bitmap: Bitmap) {
        internalPool.put(bitmap)
    }

    /**
     * In Glide, get returns cleared pixels, while getDirty may keep old content.
     */
    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return internalPool.get(width, height, config)
    }

    fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return internalPool.getDirty(width, height, config)
    }

    fun clearMemory() {
        internalPool.clearMemory()
    }

    fun trimMemory(level: Int) {
        internalPool.trimMemory(level)
    }
}
