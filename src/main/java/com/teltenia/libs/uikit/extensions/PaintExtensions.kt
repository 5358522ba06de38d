/*
 * Copies the font family, style, size and letter spacing from a text appearance style onto a
 * TextPaint.
 */
package com.teltenia.libs.uikit.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint

import androidx.annotation.StyleRes

/**
 * Configure text paint from a text appearance style resource
 */
fun TextPaint.configureFromStyle(context: Context, @StyleRes style: Int) {
    // obtainStyledAttributes needs the attribute ids in ascending order, so each index below is
    // looked up in the sorted array with indexOf instead of being assumed from the listing order.
    val textAppearanceAttrs = intArrayOf(
        android.R.attr.fontFamily,
        android.R.attr.textStyle,
        android.R.attr.textSize,
        android.R.attr.letterSpacing
    ).sortedArray()

    val a = context.obtainStyledAttributes(style, textAppearanceAttrs)

    val family = a.getString(textAppearanceAttrs.indexOf(android.R.attr.fontFamily))
    val textStyle = a.getInteger(textAppearanceAttrs.indexOf(android.R.attr.textStyle), Typeface.NORMAL)
    // Falls back to 16 pixels when the style sets no size, and to 0.006 em for letter spacing.
    val size = a.getDimension(textAppearanceAttrs.indexOf(android.R.attr.textSize), 16f)
    val letterSpacing = a.getFloat(textAppearanceAttrs.indexOf(android.R.attr.letterSpacing), 0.006f)

    typeface = Typeface.create(family, textStyle)
    textSize = size
    this.letterSpacing = letterSpacing

    // Every value has already been read into locals, so the typed array can be released here.
    a.recycle()
}
