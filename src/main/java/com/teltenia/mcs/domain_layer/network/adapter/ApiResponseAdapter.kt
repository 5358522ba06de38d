/*
 * Lets Retrofit interface methods return ApiResponse<T> directly. Factory claims those return
 * types and builds an adapter for the body type T, and adapt then performs the request
 * synchronously.
 */
package com.teltenia.mcs.domain_layer.network.adapter

import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Runs the call on the calling thread and wraps its result in an [ApiResponse]: an I/O failure
 * becomes a NetworkConnectionError, any other failure an AppError.
 */
class ApiResponseAdapter<T>(
    private val responseType: Type
) : CallAdapter<T, ApiResponse<T>> {

    /**
     * The body type T, which Retrofit's converter decodes the response into.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): ApiResponse<T> {
        return try {
            // execute blocks the calling thread until the response arrives or the call fails.
            ApiResponse(call.execute())
        } catch (e: IOException) {
            ApiResponse(ApiError.NetworkConnectionError(e))
        } catch (e: RuntimeException) {
            ApiResponse(ApiError.AppError(e.localizedMessage))
        }
    }

    class Factory : CallAdapter.Factory() {
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            // Returning null lets Retrofit try other adapter factories for return types other than
            // ApiResponse.
            if (getRawType(returnType) != ApiResponse::class.java) return null
            check(returnType is ParameterizedType) { "ApiResponse must be parameterized as ApiResponse<T>" }
            // For ApiResponse<List<Idea>> the body type is List<Idea>; taking the upper bound
            // resolves wildcards such as ? extends T.
            return ApiResponseAdapter<Any>(getParameterUpperBound(0, returnType))
        }
    }
}
