/*
 * Lets a fragment resolve a StringResource or DrawableResource by handing it to the matching
 * Context extension in the same package, so a null resource yields null.
 */
package com.teltenia.libs.utilities.android

import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import com.teltenia.libs.utilities.images.DrawableResource
import com.teltenia.libs.utilities.strings.StringResource

/**
 * Возвращает строку по ресурсу [StringResource].
 */
fun Fragment.getString(stringResource: StringResource?): String? {
    // requireContext throws IllegalStateException when the fragment is not attached, so call these
    // only while it is attached.
    return requireContext().getString(stringResource)
}

/**
 * Возвращает изображение по ресурсу [DrawableResource].
 */
fun Fragment.getDrawable(drawableResource: DrawableResource?): Drawable? {
    return requireContext().getDrawable(drawableResource)
}
