/*
 * Counts a response plus every earlier response chained behind it through priorResponse, starting
 * from one.
 */
package com.teltenia.mcs.extension

import okhttp3.Response

val Response.priorResponsesCount: Int
    get() {
        var count = 1
        var priorResponse: Response? = this
        while (true) {
            priorResponse = priorResponse?.priorResponse ?: break
            count++
        }
        return count
    }
