/*
 * A menu button variant that gives its parent class four background drawables (bottom, middle,
 * top-and-bottom and top) and lets callers recolor four text views from color resources.
 * setBottomValue puts the main text on the top line and the value under it, and falls back to
 * clearBottomValue when there is no value.
 */
package com.teltenia.mcs.presentation_layer.custom_view.menu_button

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.teltenia.mcs.R

class MiddleRadiusMenuButtonView : MenuButtonView {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Each color setter takes a color resource id, not an ARGB value, and resolves it with
     * ContextCompat against this view's context before applying it.
     */
    fun setTextBottomSecondaryColor(@ColorRes color: Int) = textBottomSecondary.setTextColor(
        ContextCompat.getColor(context, color)
    )

    fun setTextBottomColor(@ColorRes color: Int) = textBottom.setTextColor(
        ContextCompat.getColor(context, color)
    )

    fun setTextTopSecondaryColor(@ColorRes color: Int) = textTopSecondary.setTextColor(
        ContextCompat.getColor(context, color)
    )

    fun setTextTopColor(@ColorRes color: Int) = textTop.setTextColor(
        ContextCompat.getColor(context, color)
    )

    fun setBottomValue(text: String?) {
        // Both null and "" go to the else branch, so an empty string never reaches setTextBottom.
        if (text != null && text.isNotEmpty()) {
            // With a value present, the main text moves to the top line and the value fills the
            // bottom line.
            setTextTop(getMainText())
            setTextBottom(text)
        } else {
            clearBottomValue()
        }
    }

    fun clearBottomValue() {
        // Shows getMainText() again as the single text, undoing the two-line layout that
        // setBottomValue built.
        setText(getMainText())
    }

    override fun getBottomDrawableRes() = R.drawable.button_bg_bottom_radius_middle

    override fun getMiddleDrawableRes() = R.drawable.button_bg_no_radius

    override fun getTopBottomDrawableRes() = R.drawable.button_bg_radius_middle

    override fun getTopDrawableRes() = R.drawable.button_bg_top_radius_middle
}
