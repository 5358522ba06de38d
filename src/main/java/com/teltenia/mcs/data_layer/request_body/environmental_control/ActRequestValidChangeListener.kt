/*
 * Callback that receives the result of each ActRequestModel validation run as isValid.
 */
package com.teltenia.mcs.data_layer.request_body.environmental_control

interface ActRequestValidChangeListener {
    fun onValidChange(isValid: Boolean)
}
