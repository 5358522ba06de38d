/*
 * Callback for a click on an info control, taking no arguments.
 */
package com.teltenia.mcs.presentation_layer.base

interface InfoListener {
    fun onInfoClick()
}
