/*
 * Encodes whether a service runs as 1 or 0; getFromId maps 1 to RUNNING and any other id, such as
 * 2 or -1, to STOPPED.
 */
package com.teltenia.mcs.data_layer.enums

enum class ServiceLaunchState {
    RUNNING,
    STOPPED;

    val id: Int
        get() = when (this) {
            RUNNING -> 1
            STOPPED -> 0
        }

    companion object {
        fun getFromId(id: Int): ServiceLaunchState {
            return when (id) {
                RUNNING.id -> RUNNING
                STOPPED.id -> STOPPED
                else -> STOPPED
            }
        }
    }

}
