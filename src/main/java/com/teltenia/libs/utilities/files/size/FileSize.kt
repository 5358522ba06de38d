package com.teltenia.libs.utilities.files.size

/**
 * Описывает размер файла.
 */
data class FileSize(
    val value: Float,
    val unit: FileSizeUnit,
)
