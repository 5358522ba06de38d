// Stand-in for redmadrobot's resources-ktx (com.redmadrobot.extensions.resources), written here: only the members the app calls.
package com.redmadrobot.extensions.resources

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The value the context's theme gives the attribute, or null when the theme doesn't set it.
 */
fun Context.resolveAttribute(@AttrRes attributeResId: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attributeResId, typedValue, true)) typedValue else null
}

/**
 * The colour the context's theme gives the attribute: a colour value itself or a colour (state
 * list) resource, whose default colour is taken.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attributeResId: Int): Int {
    val typedValue = resolveAttribute(attributeResId)
        ?: throw IllegalArgumentException("Attribute 0x${Integer.toHexString(attributeResId)} is not set in the theme")
    return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        typedValue.data
    } else {
        ContextCompat.getColor(this, typedValue.resourceId)
    }
}
