package com.teltenia.libs.uikit.popup.menu

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.RequiresApi

/**
 * Описание элемента контекстного меню.
 *
 * @param id Идентификатор.
 * @param title Заголовок.
 * @param icon Иконка.
 * @param iconTintList Цвет иконки.
 * @param iconTintMode Режим отображения цвета.
 * @param iconTintBlendMode Режим смешения цвета.
 * @param isEnabled Включить элемент.
 */
data class PopupMenuItem(
    val id: Int,
    val title: CharSequence,
    val icon: Drawable? = null,
    val iconTintList: ColorStateList? = null,
    val iconTintMode: PorterDuff.Mode? = null,
    @RequiresApi(29)
    val iconTintBlendMode: BlendMode? = null,
    val isEnabled: Boolean = true,
)
