package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state

/**
 * Whole snapshot handed to render. The defaults give an empty reason list with both buttons
 * disabled.
 */
data class DocRejectState(
    val reasons: List<DocRejectReasonState> = listOf(),
    val isSelectButtonEnabled: Boolean = false,
    val isResetButtonEnabled: Boolean = false
)
