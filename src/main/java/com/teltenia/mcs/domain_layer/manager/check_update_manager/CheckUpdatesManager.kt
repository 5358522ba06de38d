package com.teltenia.mcs.domain_layer.manager.check_update_manager

import com.teltenia.mcs.data_layer.model.UpdateInfo
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

/**
 * Менеджер проверки обновлений
 */
interface CheckUpdatesManager {

    /**
     * Метод для проверки обновлений приложения
     * @return обернутая в [ApiResponse] модель данных [UpdateInfo]
     * */
    fun checkUpdates(): ApiResponse<UpdateInfo>
}
