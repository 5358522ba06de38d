package com.teltenia.mcs.domain_layer.manager.deep_link_manager

import com.teltenia.mcs.data_layer.model.DeepLink

/**
 * Менеджер глубоких ссылок
 */
interface DeepLinkManager {

    /**
     * Метод для фильтрации глубоких ссылок
     * @param inputString входная строка с текстом для обработки
     * @return строка с отфильтрованным текстом
     * */
    fun getFormattedStringWithLinks(inputString: String?): String

    /**
     * Метод для получения глубоких ссылок из тела ответа
     * @param deepLink глубокая ссылка
     * @return модель с данными для глубокой ссылки
     * */
    fun getDeepLinkData(deepLink: String): DeepLink?
}
