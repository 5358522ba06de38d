package com.teltenia.libs.utilities.files.zip_manager

import java.io.File

/**
 * Умеет упаковывать/распаковывать файлы в «.zip».
 */
interface ZipManager {
    /**
     * Запаковать в zip массив файлов и сохранить по указанному пути.
     *
     * @param files файлы для запаковки.
     * @param archivePath путь сохранения итогового архива.
     *
     * @return успех операции.
     */
    fun zip(files: Array<File>, archivePath: String): Boolean

    /**
     * Запаковать в zip массив файлов и сохранить по указанному пути.
     *
     * @param files файлы для запаковки.
     * @param archivePath путь сохранения итогового архива.
     *
     * @return успех операции.
     */
    fun zip(files: Collection<File>, archivePath: String): Boolean

    /**
     * Запаковать в zip единственный файл и сохранить по указанному пути.
     *
     * @param file файл для запаковки.
     * @param archivePath путь сохранения итогового архива.
     *
     * @return успех операции.
     */
    fun zip(file: File, archivePath: String): Boolean

    /**
     * Распаковать zip, фалы распаковки сохранить по пути [destination].
     *
     * @param file zip-архив для распаковки.
     * @param destination путь сохранения распакованых файлов.
     *
     * @return успех операции.
     */
    fun unzip(file: File, destination: String): Boolean
}
