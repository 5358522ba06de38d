package com.teltenia.mcs.domain_layer.manager.downloading_manager

import java.io.File

/**
 * Тип, который отвечает за закачку файла
 */
interface DownloadingManager {

    /**
     * Возвращает идентификатор уведомления.
     */
    fun getNotificationId(fileName: String?): Int

    /**
     * Сохраняет идентификатор уведомления.
     */
    fun setNotificationId(fileName: String?, notificationId: Int)

    /**
     * Возвращает состояние загруки файла.
     */
    fun getFileState(fileName: String, contentType: String): DownloadingState

    /**
     * Возвращает ссылку на файл.
     */
    fun getFile(fileName: String?): File?

    /**
     * Добавляет слушателя.
     */
    fun addDownloadingListener(listener: DownloadingListener)

    /**
     * Удаляет слушателя.
     */
    fun removeDownloadingListener(listener: DownloadingListener)

    /**
     * Скачивает файл.
     */
    fun downloadFile(fileName: String, url: String, contentType: String)

    /**
     * Запускает скачивание файла.
     */
    fun startDownloadingFiles(fileName: String, url: String, contentType: String)

}
