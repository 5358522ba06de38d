/*
 * Holds the entered reason and whether save is enabled, starting empty and disabled.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

data class DocRejectReasonState(
    val reason: String = "",
    val isSaveButtonEnabled: Boolean = false
)
