/*
 * States of the send-message dialog: entering a message for a full name, loading, and success.
 */
package com.teltenia.mcs.data_layer.enums.zni

sealed class ZniSendMessageDialogState {
    data class EnterMessage(val fullName: String): ZniSendMessageDialogState()
    object Loading: ZniSendMessageDialogState()
    object Success: ZniSendMessageDialogState()
}
