/*
 * Outlined tag button whose stroke takes the light shade of tagColor, text and icon the main shade
 * and ripple the medium one, while the background is left as the style sets it.
 */
package com.teltenia.libs.uikit.buttons.tags

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.transformations.LowercaseTransformationMethod

/**
 * Кнопка-тег без фона, тонкая граница, светлый оттенок цвета.
 * */
class OutlinedTagButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.tagButtonOutlinedStyle
) : TagButton(context, attrs, defStyleAttr) {

    /**
     * TagButton's init calls onColorChange before this block runs, so that override uses only
     * MaterialButton properties and no state of this class.
     */
    init {
        transformationMethod = LowercaseTransformationMethod()
    }

    override fun onColorChange(
        @ColorInt main: Int,
        @ColorInt medium: Int,
        @ColorInt light: Int
    ) {
        strokeColor = ColorStateList.valueOf(light)
        iconTint = ColorStateList.valueOf(main)
        rippleColor = ColorStateList.valueOf(medium)
        setTextColor(main)
    }
}
