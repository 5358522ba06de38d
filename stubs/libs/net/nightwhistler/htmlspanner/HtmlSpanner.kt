// Stand-in for the HtmlSpanner library (net.nightwhistler.htmlspanner), written here: only the members the app calls.
package net.nightwhistler.htmlspanner

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Turns HTML into styled text, with Android's own HTML parser underneath: tags become spans
 * (links become URLSpans, bold a StyleSpan, and so on).
 */
class HtmlSpanner {

    fun fromHtml(html: String): Spannable =
        SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
}
