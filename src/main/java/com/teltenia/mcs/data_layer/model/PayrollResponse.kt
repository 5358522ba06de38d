/*
 * Result of a payroll request, either text that may be null or a file.
 */
package com.teltenia.mcs.data_layer.model

import java.io.File

sealed class PayrollResponse {
    class TextResponse(val result: String?) : PayrollResponse()
    class FileResponse(val result: File) : PayrollResponse()
}
