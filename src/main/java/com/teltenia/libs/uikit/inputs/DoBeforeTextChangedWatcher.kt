/*
 * Adapts a single before-change callback to TextWatcher, and the other two callbacks do nothing.
 */
package com.teltenia.libs.uikit.inputs

import android.text.Editable
import android.text.TextWatcher

class DoBeforeTextChangedWatcher(
     private val listener: ((text: CharSequence, start: Int, count: Int, after: Int) -> Unit)?
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // A null text is passed on as an empty string, and start, count and after are forwarded
        // unchanged.
        listener?.invoke(text ?: "", start, count, after)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
