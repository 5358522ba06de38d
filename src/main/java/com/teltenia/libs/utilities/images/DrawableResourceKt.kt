/*
 * Short factory functions that wrap a resource id or a nullable Drawable into DrawableResource.
 */
@file:JvmName("DrawableResourceKt")

package com.teltenia.libs.utilities.images

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

fun drawableRes(@DrawableRes drawable: Int) = DrawableResource.ByRes(drawable)

fun drawableRes(drawable: Drawable?) = DrawableResource.ByDrawable(drawable)
