package com.teltenia.libs.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * Радиокнопка в стиле ui-kit.
 */
class RadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr)
