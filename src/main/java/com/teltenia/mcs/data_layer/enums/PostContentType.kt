/*
 * Parses the type string of a post content block; WEB_VIEW has no matching string here, so getType
 * never returns it, and null or unknown strings give UNDEFINED.
 */
package com.teltenia.mcs.data_layer.enums

enum class PostContentType {
    HTML_TEXT,
    IMAGE,
    VIDEO,
    FILE,
    WEB_VIEW,
    FORM,
    UNDEFINED;

    companion object {
        fun getType(str: String?): PostContentType {
            return when (str) {
                "text" -> HTML_TEXT
                "img" -> IMAGE
                "file" -> FILE
                "video" -> VIDEO
                "form" -> FORM
                else -> UNDEFINED
            }
        }
    }
}
