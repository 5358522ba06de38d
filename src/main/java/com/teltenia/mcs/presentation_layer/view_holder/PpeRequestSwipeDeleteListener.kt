/*
 * Turns a swipe on a SwipeLayout into a delete action. When the user lets go of a layout that is
 * open or part-open, it closes the layout after a short delay and runs the callback passed to
 * bind. The listener registers itself on construction, and a single main-looper Handler holds the
 * pending action.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.os.Handler
import android.os.Looper
import com.daimajia.swipe.SwipeLayout

class PpeRequestSwipeDeleteListener(
    private val swipeLayout: SwipeLayout,
) : SwipeLayout.SwipeListener {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: (() -> Unit)? = null

    init {
        swipeLayout.addSwipeListener(this)
    }

    /**
     * The posted action reads callback only when it runs, so clearing the handler here stops a
     * swipe made just before rebinding from firing the newly bound callback.
     */
    fun bind(callback: (() -> Unit)?) {
        this.callback = callback
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartOpen(layout: SwipeLayout?) {}

    override fun onOpen(layout: SwipeLayout?) {}

    override fun onStartClose(layout: SwipeLayout?) {}

    override fun onClose(layout: SwipeLayout?) {}

    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
        if (layout?.openStatus == SwipeLayout.Status.Open
            || layout?.openStatus == SwipeLayout.Status.Middle
        ) {
            // Dropping any earlier pending action means that repeated releases within DELAY run
            // the callback only once. A release in the Close state does nothing.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                {
                    swipeLayout.close(true)
                    callback?.invoke()
                },
                DELAY
            )
        }
    }

    companion object {
        /**
         * Milliseconds passed to postDelayed.
         */
        const val DELAY = 100L
    }
}
