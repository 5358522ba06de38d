package com.teltenia.libs.utilities.files.size

/**
 * Описывает размер файла.
 */
data class FileSize(
    val size: Float,
    val unit: FileSizeUnit,
)
