/*
 * Declares a connectivity observer contract that adds transport and speed queries. Speed is
 * classified from a kilobit figure through SpeedType.calculate, while the transport type can be
 * read once or observed as a Flow.
 */
package com.teltenia.libs.utilities.network

import com.teltenia.libs.utilities.ConnectivityObserver
import kotlinx.coroutines.flow.Flow

interface NetworkConnectivityObserver : ConnectivityObserver {
    fun getTransportType(): TransportType
    fun observeTransportType(): Flow<TransportType>
    suspend fun isGoodSpeedConnection(): Boolean
    suspend fun isModerateSpeedConnection(): Boolean
    suspend fun isPoorSpeedConnection(): Boolean
    fun isWifiTransportConnection(): Boolean
    fun isCellularTransportConnection(): Boolean
    fun isOtherTransportConnection(): Boolean
    suspend fun getSpeedType(): SpeedType

    enum class SpeedType {
        POOR, MODERATE, GOOD, UNKNOWN;

        companion object {
            /**
             * A negative input matches neither range and falls to else, giving GOOD. For example,
             * 499 gives POOR, 500 gives MODERATE and 2000 gives GOOD. UNKNOWN is never returned
             * here.
             */
            fun calculate(kilobits: Long): SpeedType {
                return when (kilobits) {
                    in 0L..499L -> POOR
                    in 500L..1999L -> MODERATE
                    else -> GOOD
                }
            }
        }
    }

    enum class TransportType {
        CELLULAR, WIFI, OTHER
    }
}
