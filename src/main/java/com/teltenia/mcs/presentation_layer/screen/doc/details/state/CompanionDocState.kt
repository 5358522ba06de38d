/*
 * Holds one companion document as an id, a display name and an icon resource id.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.state

data class CompanionDocState(
    val id: Int,
    val name: String,
    val iconRes: Int
)
