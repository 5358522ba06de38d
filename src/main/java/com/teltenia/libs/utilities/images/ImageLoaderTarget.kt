/*
 * Describes where a loaded image goes: straight into an ImageView, or into callbacks that receive
 * drawables.
 */
package com.teltenia.libs.utilities.images

/**
 * Обертка над целями загрузки рисунков.
 */
sealed interface ImageLoaderTarget {
    class ImageView(val view: android.widget.ImageView) : ImageLoaderTarget

    /**
     * The callbacks receive the placeholder, error, result and cleared-state drawables.
     */
    interface Drawable : ImageLoaderTarget {
        fun onLoadStarted(placeholder: android.graphics.drawable.Drawable?)
        fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?)
        fun onResourceReady(resource: android.graphics.drawable.Drawable)
        fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?)
    }
}
