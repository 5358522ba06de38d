/*
 * Pairs a list result with its separately reported total count.
 */
package com.teltenia.mcs.data_layer.model

import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

data class CountedList<T>(
    val resultsNumber: ApiResponse<Int?>,
    val results: ApiResponse<List<T>>
)
