/*
 * Contract for turning a network failure into a displayable string.
 */
package com.teltenia.libs.networking.utils.safe_call.converters

import com.teltenia.libs.networking.utils.safe_call.NetworkResponse

interface FailureToStringConverter {

    fun convert(failure: NetworkResponse.Failure): String

}
