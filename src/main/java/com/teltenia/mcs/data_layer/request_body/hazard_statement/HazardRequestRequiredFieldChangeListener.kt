/*
 * Single-method callback that receives a boolean flag for required-field validity.
 */
package com.teltenia.mcs.data_layer.request_body.hazard_statement

interface HazardRequestRequiredFieldChangeListener {
    fun onValidChange(isValid: Boolean)
}
