/*
 * Callback for a click on a filters control, taking no arguments.
 */
package com.teltenia.mcs.presentation_layer.base

interface FiltersListener {
    fun onFiltersClick()
}
