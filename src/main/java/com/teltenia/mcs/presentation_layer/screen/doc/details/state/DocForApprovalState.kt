/*
 * Has the same fields as CompanionDocState plus an optional type, which defaults to null so
 * callers can leave it out.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.state

data class DocForApprovalState(
    val id: Int,
    val name: String,
    val iconRes: Int,
    val type: String? = null
)
