package com.teltenia.mcs.domain_layer.manager.downloading_manager

/**
 * Слушатель. Отслеживает состояние (ход) загрузки файла.
 */
interface DownloadingListener {

    /**
     * Вызывается когда обновилось состояние загруки файла
     *
     * @param fileName - имя файла
     * @param state - состояние загрузки файла
     */
    fun onDownloadingStateUpdated(fileName: String?, state: DownloadingState)

}
