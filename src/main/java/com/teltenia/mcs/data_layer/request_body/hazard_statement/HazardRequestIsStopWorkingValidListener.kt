/*
 * Single-method callback that receives a boolean stop-working validity flag.
 */
package com.teltenia.mcs.data_layer.request_body.hazard_statement

interface HazardRequestIsStopWorkingValidListener {
    fun onStopWorkingValidChange(isValid: Boolean)
}
