/*
 * Show and hide contract for the dialog wrapper classes.
 */
package com.teltenia.mcs.presentation_layer.dialog

interface BaseDialog {

	fun show()
	fun hide()
}
