/*
 * Immutable holder for the HTML string that render loads.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.explanation_note

data class ExplanationNoteFragmentState(val noteHtml: String)
