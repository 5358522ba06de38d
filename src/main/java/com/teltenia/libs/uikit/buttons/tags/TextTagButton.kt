/*
 * Text-only tag button that recolors text, icon and ripple but touches neither background nor
 * stroke, so those stay as the style gives them.
 */
package com.teltenia.libs.uikit.buttons.tags

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.transformations.FirstCharUppercaseTransformationMethod

/**
 * Кнопка-тег без фона, яркий оттенок цвета.
 * */
class TextTagButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.tagButtonTextStyle
) : TagButton(context, attrs, defStyleAttr) {

    /**
     * This is applied after TagButton's init has made the first onColorChange call, and it changes
     * only the displayed text, not the text stored in the button.
     */
    init {
        transformationMethod = FirstCharUppercaseTransformationMethod()
    }

    override fun onColorChange(
        @ColorInt main: Int,
        @ColorInt medium: Int,
        @ColorInt light: Int
    ) {
        iconTint = ColorStateList.valueOf(main)
        rippleColor = ColorStateList.valueOf(medium)
        setTextColor(main)
    }
}
