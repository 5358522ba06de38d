/*
 * A clickable text span that runs an optional callback on click and draws its text underlined, in
 * the pressed color only while marked pressed and a callback exists, otherwise in the normal
 * color.
 */
package com.teltenia.mcs.presentation_layer.custom_view.spannable_text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TouchableSpan(
    private var onClick: (() -> Unit)? = null,
    private val normalTextColor: Int,
    private val pressedTextColor: Int
) : ClickableSpan() {

    /**
     * Set by setPressed and read only when updateDrawState next redraws the span.
     */
    private var mIsPressed = false

    fun setPressed(isSelected: Boolean) {
        mIsPressed = isSelected
    }

    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (mIsPressed && onClick!=null) pressedTextColor else normalTextColor
        ds.isUnderlineText = true
    }
}
