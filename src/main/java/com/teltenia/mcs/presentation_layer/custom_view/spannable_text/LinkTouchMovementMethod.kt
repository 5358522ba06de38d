/*
 * Tracks one pressed span per gesture: down finds the span under the finger, presses it and
 * selects its text; sliding off it clears both; any other action releases it and, only if a span
 * is still pressed, passes that event to LinkMovementMethod.
 */
package com.teltenia.mcs.presentation_layer.custom_view.spannable_text

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * LinkMovementMethod that marks the touched [TouchableSpan] as pressed while the finger is on it.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {

    private var pressedSpan: TouchableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = getPressedSpan(textView, spannable, event)
                pressedSpan?.let {
                    it.setPressed(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(it), spannable.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val touchedSpan = getPressedSpan(textView, spannable, event)
                // Leaving the span ends the press for the rest of the gesture; coming back does
                // not press it again, since only ACTION_DOWN sets pressedSpan.
                if (pressedSpan != null && touchedSpan != pressedSpan) {
                    pressedSpan?.setPressed(false)
                    pressedSpan = null
                    Selection.removeSelection(spannable)
                }
            }
            else -> {
                pressedSpan?.let {
                    it.setPressed(false)
                    super.onTouchEvent(textView, spannable, event)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        return true
    }

    private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): TouchableSpan? {
        // Maps the touch into text layout coordinates: x 120 with 16 left padding and scrollX 0
        // gives 104.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val layout = textView.layout ?: return null
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // The zero-width range returns spans covering that offset; if several overlap, the first
        // one wins.
        return spannable.getSpans(offset, offset, TouchableSpan::class.java).firstOrNull()
    }
}
