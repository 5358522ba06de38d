package com.teltenia.libs.utilities.images

import androidx.annotation.DrawableRes

/**
 * Not sealed, unlike the other sources, so implementations may exist outside this file.
 */
interface ImagePlaceholderSource {
    class Resource(@DrawableRes val id: Int) : ImagePlaceholderSource
    class Drawable(val drawable: android.graphics.drawable.Drawable) : ImagePlaceholderSource
}
