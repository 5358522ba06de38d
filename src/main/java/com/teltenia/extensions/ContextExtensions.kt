package com.teltenia.extensions

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

/**
 * Размер из ресурсов в пикселях.
 */
fun Context.getDimen(@DimenRes resId: Int): Float = resources.getDimension(resId)

/**
 * Размер из ресурсов в пикселях, для вызова внутри View.
 */
fun View.getDimen(@DimenRes resId: Int): Float = context.getDimen(resId)

/**
 * Размер из ресурсов в целых пикселях.
 */
fun Context.getDimenPixelSize(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

/**
 * Размер из ресурсов в целых пикселях, для вызова у View.
 */
fun View.getDimenPixelSize(@DimenRes resId: Int): Int = context.getDimenPixelSize(resId)
