/*
 * Holds a bottom sheet's title, cell, two button labels and optional setup callbacks for the cell
 * and buttons inside a ViewModel, so they outlive configuration changes.
 */
package com.teltenia.libs.uikit.bottom_sheet

import androidx.lifecycle.ViewModel

import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.libs.uikit.cells.TextCell

class ComponentBottomSheetViewModel<T : TextCell> : ViewModel() {
    var title: CharSequence? = null
    var cell: ComponentBottomSheetDialog.DialogCell<T>? = null
    var primaryButtonText: CharSequence? = null
    var additionalButtonText: CharSequence? = null
    var cellConfiguration: ((T) -> Unit)? = null
    var primaryButtonConfiguration: ((Button) -> Unit)? = null
    var additionalButtonConfiguration: ((Button) -> Unit)? = null
}
