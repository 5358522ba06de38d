/*
 * Lists the kinds of input an image can be loaded from. The nested names shadow platform types, so
 * those types are written fully qualified.
 */
package com.teltenia.libs.utilities.images

import androidx.annotation.DrawableRes

sealed interface ImageLoaderSource {
    class Uri(val uri: android.net.Uri) : ImageLoaderSource
    class File(val file: java.io.File) : ImageLoaderSource
    class Resource(@DrawableRes val id: Int) : ImageLoaderSource
    class Bytes(val bytes: ByteArray) : ImageLoaderSource
    class Bitmap(val bitmap: android.graphics.Bitmap) : ImageLoaderSource
    class Drawable(val drawable: android.graphics.drawable.Drawable) : ImageLoaderSource
}
