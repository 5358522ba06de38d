package com.teltenia.libs.utilities.files

/**
 * * Определяет доступный тип файла
 *
 */
enum class FileType {
    /**
     * Constants mirror the top-level MIME type names, such as image or font.
     */
    TEXT,
    IMAGE,
    VIDEO,
    AUDIO,
    APPLICATION,
    FONT,
}
