/*
 * Reads colors from the Theme_Nlmk style, whatever theme the given context has. Each property
 * access wraps the context in a new ContextThemeWrapper. The getNlmk functions give the same
 * values through separate JVM names.
 */
package com.teltenia.mcs.presentation_layer.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import com.teltenia.mcs.R

val Context.nlmkTheme get() = ContextThemeWrapper(this, R.style.Theme_Nlmk).theme

val Context.nlmkBackgroundColor
    get() = getColorFromAttr(R.attr.backgroundColor, nlmkTheme)

val Context.nlmkOnBackgroundColor
    get() = getColorFromAttr(R.attr.colorOnBackground, nlmkTheme)

// The properties above already own the JVM names getNlmk...(Context), hence the @JvmName.
@JvmName("nlmkThemeOf")
fun Context.getNlmkTheme() = nlmkTheme

@JvmName("nlmkBackgroundColorOf")
fun Context.getNlmkBackgroundColor() = nlmkBackgroundColor

@JvmName("nlmkOnBackgroundColorOf")
fun Context.getNlmkOnBackgroundColor() = nlmkOnBackgroundColor

@ColorInt
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    theme: Resources.Theme = this.theme
): Int {
    val typedValue = TypedValue()
    // resolveRefs is false, so data holds the color only when the attribute stores a color value
    // directly. An unresolved attribute leaves data at 0.
    theme.resolveAttribute(attrColor, typedValue, false)
    return typedValue.data
}
