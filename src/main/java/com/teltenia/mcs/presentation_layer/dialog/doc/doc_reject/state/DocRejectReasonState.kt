package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state

/**
 * One selectable reason in the list, with its id, label and selection flag.
 */
data class DocRejectReasonState(
    val id: Int,
    val name: String,
    val isSelected: Boolean
)
