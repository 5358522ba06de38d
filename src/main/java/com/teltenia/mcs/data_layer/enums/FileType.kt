/*
 * Classifies a file by its extension into document, audio, video, image, PDF or unknown.
 */
package com.teltenia.mcs.data_layer.enums

import java.util.Locale

enum class FileType {
    PDF,
    DOCUMENT,
    IMAGE,
    AUDIO,
    VIDEO,
    UNKNOWN;

    companion object{
        fun getType(extension: String?): FileType {
            // Matching lowercases with an English locale, so "JPG" gives IMAGE; null or a dotted
            // extension such as ".pdf" gives UNKNOWN.
            return when(extension?.lowercase(Locale.ENGLISH)){
                "doc", "txt", "docx","excel"-> DOCUMENT
                "ogg", "wav", "mp3", "ape", "flac", "aiff" -> AUDIO
                "avi", "mp4", "mov", "3gp", "mkv", "wmv" -> VIDEO
                "jpg", "png", "ico", "svg", "gif", "jpeg" -> IMAGE
                "pdf" -> PDF
                else -> UNKNOWN
            }
        }
    }
}
