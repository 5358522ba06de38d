/*
 * Immutable screen state, where docText stays empty until the presenter decodes the navigation
 * text.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

data class RejectDocViewerState(
    val docText: String = "",
)
