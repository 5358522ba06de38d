/*
 * Adapts a single on-change callback to TextWatcher, and the other two callbacks do nothing.
 */
package com.teltenia.libs.uikit.inputs

import android.text.Editable
import android.text.TextWatcher

class DoOnTextChangedWatcher(
     private val listener: ((text: CharSequence, start: Int, before: Int, count: Int) -> Unit)?
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text is passed on as an empty string, and start, before and count are forwarded
        // unchanged.
        listener?.invoke(text ?: "", start, before, count)
    }
}
