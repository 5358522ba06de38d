package com.teltenia.libs.uikit.buttons.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Обрезчик тени круглой кнопки: тень повторяет круг, вписанный в кнопку.
 *
 * @param width ширина кнопки
 * @param height высота кнопки
 * */
class CircleButtonElevationOutline(
    val width: Int,
    val height: Int
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val size = minOf(width, height)
        val left = (width - size) / 2
        val top = (height - size) / 2
        outline.setOval(left, top, left + size, top + size)
    }
}
