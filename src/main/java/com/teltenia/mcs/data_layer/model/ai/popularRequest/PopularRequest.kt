/*
 * Pairs a request's id with its text; both are required.
 */
package com.teltenia.mcs.data_layer.model.ai.popularRequest

data class PopularRequest(
    val requestId: String,
    val request: String
)
