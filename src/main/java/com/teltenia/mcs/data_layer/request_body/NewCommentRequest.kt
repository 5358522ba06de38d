/*
 * Comment body whose id and text are annotated for Gson, while the spannable range and user fields
 * mark a mention inside text. getFormattedRequest builds the outgoing form: when every reply field
 * is set, it copies the request and wraps the marked span in USER tags carrying userBitrixId.
 * Otherwise it returns this same instance unchanged.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewCommentRequest {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("text")
    @Expose
    var text: String = ""

    var spannableTextIndexStart: Int = 0
    var spannableTextIndexEnd: Int = 0
    var userFullName: String? = null
    var userBitrixId: String? = null

    /**
     * True only when start is zero or more, end is positive and both user strings are non-empty;
     * the default 0 and 0 indices fail on end, so a plain comment is never treated as a reply.
     */
    private fun isReplyToComment(): Boolean {
        return spannableTextIndexStart >= 0 &&
                spannableTextIndexEnd > 0 &&
                !userFullName.isNullOrEmpty() &&
                !userBitrixId.isNullOrEmpty()
    }

    /**
     * Example: text "Hi Ann!", start 3, end 6, userBitrixId "7" gives substring "Ann" and text "Hi
     * [USER=7]Ann[/USER]!".
     */
    fun getFormattedRequest(): NewCommentRequest {
        return if (isReplyToComment()) {
            // Editing a copy leaves the caller's text and indices untouched, so calling this twice
            // does not wrap the span twice.
            val tmp = copy()

            // If either index lies past the end of text, the copy is returned with its text
            // unchanged.
            if (tmp.text.length >= tmp.spannableTextIndexStart &&
                tmp.text.length >= tmp.spannableTextIndexEnd
            ) {
                val subString = tmp.text.substring(
                    tmp.spannableTextIndexStart,
                    tmp.spannableTextIndexEnd
                )
                val newString = "[USER=${tmp.userBitrixId}]$subString[/USER]"
                tmp.text = tmp.text.replaceRange(
                    startIndex = tmp.spannableTextIndexStart,
                    endIndex = tmp.spannableTextIndexEnd,
                    replacement = newString
                ).toString()
            }

            tmp
        } else {
            this
        }
    }

    /**
     * Copies all six properties one by one; a new property must be added here too or copies will
     * drop it.
     */
    fun copy(): NewCommentRequest {
        return NewCommentRequest().also {
            it.id = id
            it.text = text
            it.spannableTextIndexStart = spannableTextIndexStart
            it.spannableTextIndexEnd = spannableTextIndexEnd
            it.userFullName = userFullName
            it.userBitrixId = userBitrixId
        }
    }
}
