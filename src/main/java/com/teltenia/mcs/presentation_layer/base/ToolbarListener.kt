/*
 * Callback contract for reporting a click on a toolbar image.
 */
package com.teltenia.mcs.presentation_layer.base

interface ToolbarListener {
    fun onImageClick()
}
