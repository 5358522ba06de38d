/*
 * Passes each tag string unchanged to the wrapped click function.
 */
package com.teltenia.mcs.presentation_layer.view_holder

class TagClickCallback(
    private val onTagClick: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(tag: String) {
        onTagClick(tag)
    }
}
