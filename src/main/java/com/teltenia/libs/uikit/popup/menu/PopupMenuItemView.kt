package com.teltenia.libs.uikit.popup.menu

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import com.teltenia.libs.uikit.R

/**
 * Строка контекстного меню: иконка слева и заголовок; вид задаётся стилем из темы.
 */
class PopupMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.popupMenuItemStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
