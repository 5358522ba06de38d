/*
 * Sorts a raw file extension string into one of four broad media categories, or UNDEFINED.
 */
package com.teltenia.mcs.data_layer.enums

enum class UriExtension {
    IMAGE,
    VIDEO,
    PDF,
    DOCUMENT,
    UNDEFINED;

    companion object{
        fun parseExtension(extension: String?): UriExtension {
            // Matching is exact and case-sensitive with no leading dot. For example, "jpg" gives
            // IMAGE, but "JPG", ".jpg" and null all give UNDEFINED.
            return when (extension) {
                "gif" -> IMAGE
                "jpg" -> IMAGE
                "jpeg" -> IMAGE
                "png" -> IMAGE
                "svg" -> IMAGE
                "mp4" -> VIDEO
                "avi" -> VIDEO
                "pdf" -> PDF
                "doc" -> DOCUMENT
                "docx" -> DOCUMENT
                "excel" -> DOCUMENT
                else -> UNDEFINED
            }
        }
    }
}
