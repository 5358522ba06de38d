package com.teltenia.mcs.domain_layer.network.api_response

import retrofit2.Response

/**
 * Результат запроса: [value] при успехе, иначе [error].
 * A successful response without a body keeps isSuccessful but has no value; its error is null.
 * A failure built from a null error gets an AppError without a message.
 * The error's type is a platform type, as a Java getter's: callers both check it for null and
 * read it directly.
 * Callers read the state both as properties (`response.value`, `response.isSuccessful`) and
 * through getters (`response.getValue()`, `response.isSuccessful()`), so both are declared.
 */
class ApiResponse<out T> private constructor(
    result: T?,
    successful: Boolean,
    httpCode: Int?,
    failure: ApiError?
) {
    @get:JvmName("value")
    val value: T? = result

    @get:JvmName("successful")
    val isSuccessful: Boolean = successful

    @get:JvmName("code")
    val code: Int? = httpCode

    @get:JvmName("error")
    val error = ApiError::class.java.cast(failure)

    constructor(value: Response<out T>) : this(
        value.body(),
        value.isSuccessful,
        value.code(),
        if (value.isSuccessful) null else ApiError.from(value)
    )

    constructor(error: ApiError?) :
        this(null, false, error?.apiCode, error ?: ApiError.AppError(null))

    fun getValue(): T? = value

    fun isSuccessful(): Boolean = isSuccessful

    fun getCode(): Int? = code

    fun getError() = error
}
