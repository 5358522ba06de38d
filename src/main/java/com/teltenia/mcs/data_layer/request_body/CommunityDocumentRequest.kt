/*
 * Holds three optional string filters, each null unless given.
 */
package com.teltenia.mcs.data_layer.request_body

data class CommunityDocumentRequest(
    val entityId: String? = null,
    val parentId: String? = null,
    val search: String? = null
)
