/*
 * Role and content text carried by a MessageContent; both fields are nullable.
 */
package com.teltenia.mcs.data_layer.model.ai.aiWebSocket

data class Delta(
    val role: String?,
    val content: String?
)
