/*
 * Carries one approver's name for the document details state.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.state

data class DocApproverState(
    val name: String
)
