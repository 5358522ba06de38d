package com.teltenia.mcs.domain_layer.manager.sync_manager

import com.teltenia.mcs.data_layer.enums.AuthorizationState

/**
 * The returned state is the one confirmed before any follow-up loading.
 */
interface SyncManager {
    /**
     * Обновляет статус авторизации и, если пользователь авторизован,
     * обновляет токен Bitrix и загружает настройки доступа
     *
     * @see [UserManager]
     */
    fun syncAllData(): AuthorizationState
}
