/*
 * Holds a drawable either as a resource id or as a nullable Drawable instance.
 */
package com.teltenia.libs.utilities.images

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class DrawableResource {
    class ByRes(@DrawableRes val drawable: Int) : DrawableResource()
    class ByDrawable(val drawable: Drawable?) : DrawableResource()
}
