package com.teltenia.libs.utilities.files.mime_type_info_provider

import android.net.Uri
import com.teltenia.libs.utilities.files.FileType
import java.io.File

/**
 * Умеет выдавать mime type файла с указанием uri/File.
 * Поддерживает только 6 типов файлов:
 * - Аудио
 * - Текстовые файлы
 * - Видео
 * - Изображения
 * - Приложения
 * - Шрифты
 */
interface FileMimeTypeProvider {
    /**
     * Вид файла по его uri.
     */
    fun getMimeType(uri: Uri): String?

    /**
     * Вид файла по его файлу.
     */
    fun getMimeType(file: File): String?

    /**
     * Тип файла по его файлу.
     */
    fun getType(file: File): FileType?
}
