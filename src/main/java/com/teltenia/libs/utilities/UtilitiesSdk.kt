package com.teltenia.libs.utilities

import android.app.Application

/**
 * Инициализатор библиотеки, содержит в себе методы для первоначальной инициализации.
 */
object UtilitiesSdk {

    /**
     * Адрес [FileProvider.getUriForFile].
     */
    lateinit var fileProviderAuthority: String

    /**
     * Инициализирует параметры библиотеки.
     * Используется для преобразования локального URI в публичный URL.
     */
    fun init(application: Application) {
        // Must match the provider authority declared in the manifest. Call init before reading
        // fileProviderAuthority, or the lateinit read throws.
        fileProviderAuthority = "${application.packageName}.NlmkUtilitiesFileProvider"
    }
}
