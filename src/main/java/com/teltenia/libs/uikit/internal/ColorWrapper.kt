/*
 * Holds a color given in one of four forms and turns it into a ColorStateList once a Context is
 * available.
 */
package com.teltenia.libs.uikit.internal

import android.content.Context
import android.content.res.ColorStateList
import com.redmadrobot.extensions.resources.resolveColor

internal sealed class ColorWrapper {

    /**
     * ByInt and ByAttr give a single-color list, with ByAttr resolving the theme attribute first.
     * ByRes loads the resource's list, and ByStateList returns its own list.
     */
    fun getColorStateList(context: Context): ColorStateList = when (this) {
        is ByInt -> ColorStateList.valueOf(color)
        is ByAttr -> ColorStateList.valueOf(context.resolveColor(color))
        is ByRes -> context.getColorStateList(color)
        is ByStateList -> stateList
    }

    class ByInt(val color: Int) : ColorWrapper()

    class ByRes(val color: Int) : ColorWrapper()

    class ByAttr(val color: Int) : ColorWrapper()

    class ByStateList(val stateList: ColorStateList) : ColorWrapper()
}
