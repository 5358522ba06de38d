/*
 * Callbacks for two radio buttons, each receiving the button's checked state.
 */
package com.teltenia.mcs.presentation_layer.dialog

interface RadioGroupListener {
    fun onByPublicationRadioButtonClick(isChecked: Boolean)
    fun onByNameRadioButtonClick(isChecked: Boolean)
}
