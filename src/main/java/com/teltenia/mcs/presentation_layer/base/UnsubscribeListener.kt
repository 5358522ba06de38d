/*
 * Callback contract for reporting a click on unsubscribe.
 */
package com.teltenia.mcs.presentation_layer.base

interface UnsubscribeListener {
    fun onUnsubscribeClick()
}
