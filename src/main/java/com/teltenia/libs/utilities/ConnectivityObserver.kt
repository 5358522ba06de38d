package com.teltenia.libs.utilities

import kotlinx.coroutines.flow.Flow

/**
 * Объект наблюдающий за изменением статуса доступности сети.
 */
interface ConnectivityObserver {

    /**
     * Статус доступности сети.
     */
    enum class Status {
        AVAILABLE,
        UNAVAILABLE,
        LOSING,
        LOST,
    }

    /**
     * @return цепочка событий изменения [Status], передаваемых при появлении или пропадании интернета на устройстве.
     */
    fun observe(): Flow<Status>
}
