/*
 * Clickable span that ignores clicks unless a subclass overrides onClick, and draws its text in a
 * fixed grey, underlined only when the constructor flag is set.
 */
package com.teltenia.mcs.presentation_layer.custom_view

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class EndTextSpannable(private var isUnderline: Boolean) : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline;
        ds.color = Color.parseColor("#99A2A9");
    }
}
