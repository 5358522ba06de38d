package com.teltenia.mcs.domain_layer.network.api_response

/**
 * Ответы нескольких запросов одной операции, в порядке выполнения.
 */
class ApiResponsesList<T> : ArrayList<ApiResponse<T>>() {

    fun hasSuccessful(): Boolean = any { it.isSuccessful }

    val lastSuccessful: ApiResponse<T>?
        get() = lastOrNull { it.isSuccessful }

    val last: ApiResponse<T>
        get() = get(size - 1)
}
