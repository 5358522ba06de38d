/*
 * Base for square icon buttons. It replaces the text-based size handling with a fixed square size,
 * icon size and vertical padding for each design size, and leaves horizontal padding and text
 * appearance untouched.
 */
package com.teltenia.libs.uikit.buttons.base

import android.content.Context
import android.util.AttributeSet
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.ButtonSize
import kotlin.math.roundToInt

abstract class IconBaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int
) : BaseButton(context, attrs, defStyleAttr) {

    /**
     * Dimensions are rounded to whole pixels, so 40.5px becomes 41.
     */
    override fun onSizeChanged(size: ButtonSize) {
        when (size) {
            ButtonSize.SMALL -> {
                val padding = resources.getDimension(R.dimen.nlmk_button_icon_padding_small).roundToInt()
                val iconSize = resources.getDimension(R.dimen.nlmk_button_icon_size_small).roundToInt()
                this.iconSize = resources.getDimension(R.dimen.nlmk_icon_size_small).roundToInt()
                // The unqualified iconSize is the local button-size value. Setting width and
                // height on a TextView fixes both the minimum and the maximum, so the view is
                // exactly that square.
                this.width = iconSize
                this.height = iconSize
                setPadding(paddingLeft, padding, paddingRight, padding)
            }
            ButtonSize.LARGE -> {
                val padding = resources.getDimension(R.dimen.nlmk_button_icon_padding_large).roundToInt()
                val iconSize = resources.getDimension(R.dimen.nlmk_button_icon_size_large).roundToInt()
                this.iconSize = resources.getDimension(R.dimen.nlmk_icon_size_large).roundToInt()
                this.width = iconSize
                this.height = iconSize
                setPadding(paddingLeft, padding, paddingRight, padding)
            }
        }
    }
}
