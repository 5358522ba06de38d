package com.teltenia.libs.uikit.buttons.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.roundToInt

/**
 * Обрезчик тени кнопки. В зависимости от формы кнопки обрезает тень.
 *
 * @param width ширина кнопки
 * @param height высота кнопки
 * @param buttonRadius радиус скругления углов кнопки в пикселях
 * */
class ButtonElevationOutline(
    val width: Int,
    val height: Int,
    val buttonRadius: Float
) : ViewOutlineProvider() {
    companion object {
        private const val OUTLINE_WIDTH_FACTOR = 0.85f
    }

    override fun getOutline(view: View, outline: Outline) {
        // The outline keeps 85% of the width, centred, at full height. Example: width 200 gives an
        // inset of (200 - 170) / 2 = 15, so the outline spans 15..185. The width comes from the
        // constructor, not the view, so it goes stale if the view is resized.
        val horizontalInset = ((width - width * OUTLINE_WIDTH_FACTOR) / 2).roundToInt()

        outline.setRoundRect(
            horizontalInset,
            0,
            width - horizontalInset,
            height,
            buttonRadius
        )
    }
}
