/*
 * Callback reporting a keyboard state change as open (true) or closed (false).
 */
package com.teltenia.mcs.presentation_layer.base

interface KeyboardChangeListener {
    fun onKeyboardChanged(isOpen: Boolean)
}
