package com.teltenia.libs.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Чекбокс в стиле ui-kit.
 */
class CheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr)
