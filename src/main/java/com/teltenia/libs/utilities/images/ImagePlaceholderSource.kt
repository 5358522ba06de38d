/*
 * Placeholder image given either as a drawable resource id or a ready Drawable.
 */
package com.teltenia.libs.utilities.images

import androidx.annotation.DrawableRes

sealed interface ImagePlaceholderSource {
    class Resource(@DrawableRes val id: Int) : ImagePlaceholderSource
    class Drawable(val drawable: android.graphics.drawable.Drawable) : ImagePlaceholderSource
}
