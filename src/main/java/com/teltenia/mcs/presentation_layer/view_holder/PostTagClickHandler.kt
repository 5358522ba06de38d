/*
 * Sends a clicked tag string to the post listener's tag callback; a null listener drops it.
 */
package com.teltenia.mcs.presentation_layer.view_holder

internal class PostTagClickHandler(
    private val listener: PostItemViewHolder.Listener?
) : (String) -> Unit {

    override fun invoke(tag: String) {
        listener?.onTagClicked(tag)
    }
}
