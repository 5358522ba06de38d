package com.teltenia.mcs.presentation_layer.view_holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.ItemCommentBinding

import kotlinx.coroutines.delay

/**
 * Shows the comment with a paper-coloured background, then fades it to transparent.
 */
suspend fun fadeInCommentBackground(binding: ItemCommentBinding) {

    // Define drawables
    val drawable1: Drawable = ColorDrawable(binding.root.context.getColor(R.color.bgPaperColor))
    val drawable2: Drawable = ColorDrawable(binding.root.context.getColor(R.color.transparent))

    // Initialize TransitionDrawable with the drawables
    val transitionDrawable = TransitionDrawable(arrayOf(drawable1, drawable2))
    // The second layer is transparent, so without cross-fade the first layer would stay drawn and
    // the highlight would never fade.
    transitionDrawable.isCrossFadeEnabled = true

    // Set the TransitionDrawable as the background of the comment layout
    binding.commentClickLayout.background = transitionDrawable

    // Start the transition from drawable1 to drawable2 after a 5-second delay
    delay(5000)
    // Runs 5000 ms after binding and lasts 300 ms. If the coroutine is cancelled during the delay,
    // the highlight stays.
    transitionDrawable.startTransition(300)
}
