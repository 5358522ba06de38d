/*
 * Bundles the text fields and the lists of companion documents, approvers and documents for
 * approval into one immutable value; sum is a String, so whoever builds this state does any number
 * formatting.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.state

data class DocDetailsFragmentState(
    val title: String,
    val description: String,
    val initiatorName: String,
    val initiatorPosition: String,
    val initiatorAvatar: String,
    val justification: String,
    val corrName: String,
    val sum: String,
    val procedureType: String,
    val companionsDocs: List<CompanionDocState>,
    val approvers: List<DocApproverState>,
    val docsForApproval: List<DocForApprovalState>
)
