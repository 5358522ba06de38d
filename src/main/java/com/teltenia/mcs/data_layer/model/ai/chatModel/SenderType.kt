/*
 * Marks a message's sender; getTypeFromRole maps only the exact, case-sensitive role "user" to
 * USER and anything else, null included, to AI.
 */
package com.teltenia.mcs.data_layer.model.ai.chatModel

enum class SenderType {
    USER,
    AI;

    companion object {
        fun getTypeFromRole(role: String?): SenderType =
            if (role == "user") {
                USER
            } else {
                AI
            }
    }
}
