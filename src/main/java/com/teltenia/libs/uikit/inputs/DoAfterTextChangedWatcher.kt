/*
 * Adapts a single after-change callback to TextWatcher and leaves the other two callbacks empty.
 */
package com.teltenia.libs.uikit.inputs

import android.text.Editable
import android.text.TextWatcher

class DoAfterTextChangedWatcher(
    private val listener: ((text: CharSequence) -> Unit)?
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Passes a String copy of the text, or an empty string when the editable is null.
        listener?.invoke(s?.toString() ?: "")
    }
}
