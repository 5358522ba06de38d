/*
 * Immutable screen snapshot; its defaults describe an unrequested, empty code that cannot be
 * confirmed.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

data class DocCodeConfirmationState(
    val secondsLeft: Int = 0,
    val code: String = "",
    val isConfirmEnabled: Boolean = false,
    val isCodeRequested: Boolean = false,
)
