/*
 * Passes the stored Int index to the callback as text, so 2 becomes "2".
 */
package com.teltenia.mcs.presentation_layer.view_holder

class PostItemIndexAction(
    private val callback: (String) -> Unit, private val index: Int
) : () -> Unit {
    override fun invoke() {
        callback(index.toString())
    }
}
