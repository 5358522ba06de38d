/*
 * Modes handed to the PIN screens, serializable so they fit in fragment arguments.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code

import java.io.Serializable

enum class PinCodeMode: Serializable { CREATE_OR_ENTER, EDIT_OR_ENTER }
