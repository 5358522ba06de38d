/*
 * Turns an HTML string into styled text: Jsoup parses it once, then parse visits every element in
 * document order and appends only each handled element's own text into one shared Spanny.
 */
package com.teltenia.mcs.extension

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import com.binaryfork.spanny.Spanny
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class HtmlParser(html: String?) {
    /**
     * A null input leaves document null, so parse returns empty text.
     */
    private val document: Document? = html?.let {
        Jsoup.parse(it)
    }
    private val spanny: Spanny = Spanny()
    fun parse(): CharSequence {
        // Clearing stops repeated calls from accumulating, but the same Spanny is returned each
        // time, so a later call changes earlier results.
        spanny.clear()
        document?.allElements?.let {
            for (element in it) {
                parseElement(element)
            }
        }
        log(spanny)
        return spanny
    }

    private fun parseElement(element: Element) {
        // Any other tag, including html and body, adds nothing, so text directly inside them is
        // dropped.
        when (element.tag().name) {
            "p" -> {
                parseParagraph(element)
            }

            "li" -> {
                parseListItem(element)
            }

            "a" -> {
                parseLink(element)
            }

            "span", "div" -> {
                parseBlock()
            }

            "b", "strong" -> {
                parseStrong(element)
            }
        }
    }

    private fun parseParagraph(element: Element) {
        // Whitespace-only paragraphs add nothing; others end with a blank line.
        if (element.ownText().trim().isNotEmpty())
            spanny.append("${element.ownText().trim()}\n\n")
    }

    private fun parseListItem(element: Element) {
        spanny.append("\t\u2022 ${element.ownText().trim()}\n\n")
    }

    private fun parseBlock() {}

    private fun parseLink(element: Element) {
        spanny.append(
            element.ownText().trim(),
            UnderlineSpan(),
            ForegroundColorSpan(Color.BLUE)
        )
        spanny.append(" ")
    }

    private fun parseBr() {
        spanny.append("\n")
    }

    private fun parseStrong(element: Element) {
        spanny.append(element.ownText().trim(), StyleSpan(Typeface.BOLD))
        spanny.append(" ")
    }

    private fun log(text: CharSequence) {
        Log.d(TAG, "spanny: $text")
    }

    companion object {
        private const val TAG = "HtmlParser"
    }
}
