/*
 * Lists the reasons a document can be rejected, with no code attached to each.
 */
package com.teltenia.mcs.data_layer.enums.doc

enum class DocRejectReason {
    NO_APPROVALS,
    INCORRECTLY_DOC_SIGNATORY,
    NECESSARY_CHECK_CORRECTNESS_DESIGN,
    REVIEW_TERMS,
    CONCLUSION_CONTRACT_IMPRACTICAL
}
