/*
 * Text view that turns an HTML string into styled spans with HtmlSpanner and sets link movement
 * first, so clickable spans in the result respond to taps.
 */
package com.teltenia.mcs.presentation_layer.custom_view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.nightwhistler.htmlspanner.HtmlSpanner

class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    fun setHtml(html: String) {
        movementMethod = LinkMovementMethod.getInstance()

        val spanTextHTML = HtmlSpanner().fromHtml(html)
        text = spanTextHTML
    }
}
