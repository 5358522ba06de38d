/*
 * Tag button with a filled background tinted in the light shade of tagColor, while text and icon
 * use the main shade and the ripple the medium one.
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
 * Кнопка-тег с фоном, светлый оттенок цвета.
 * */
class FilledTagButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.tagButtonFilledStyle
) : TagButton(context, attrs, defStyleAttr) {

    /**
     * This runs after TagButton's init has already applied the first color through onColorChange,
     * so the override must rely only on MaterialButton state.
     */
    init {
        transformationMethod = LowercaseTransformationMethod()
    }

    override fun onColorChange(
        @ColorInt main: Int,
        @ColorInt medium: Int,
        @ColorInt light: Int
    ) {
        background.setTint(light)
        iconTint = ColorStateList.valueOf(main)
        rippleColor = ColorStateList.valueOf(medium)
        setTextColor(main)
    }
}
